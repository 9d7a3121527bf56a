/*
 * Builds a screen-wide dialog that shows one item's picture and, when an item is selected, a
 * detail row, and lets the user share a snapshot of it. The constructor takes its width and shared
 * state from the AppState singleton. onCreate saves three shared texts, wires the buttons, fills
 * the picture view from either AppState or the Catalogue, and inflates the detail row; the dismiss
 * listener puts the texts back. Each share button writes transitionView to a JPEG through
 * saveViewAsImage, calls the activity's shareImage, and sets shareClicked. AppState.dialogShown
 * stays true from onCreate until onStop.
 */
package app.section;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.MenuitemView;
import com.dravera.application.kouzaiv1.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class MenuDialog extends Dialog {
    /**
     * Host activity. The constructor casts the given context to KouzaiV1, so the dialog must be
     * created with such a context or the cast throws.
     */
    public KouzaiV1 activity;
    /**
     * In onCreate, columns, sideMargin and rowHeight receive a category id, a mode and an item
     * index, not sizes. All three start at 0.
     */
    public int columns;
    public int dialogWidth;
    public Catalogue catalogue;
    /**
     * savedLabel, savedSubtitle and savedNote hold AppState.viewText1, viewText2 and viewText3 as
     * they were when onCreate ran, so the dismiss listener can write them back.
     */
    public String savedLabel;
    public String savedNote;
    public String savedSubtitle;
    /**
     * The item whose details are shown. It is read only in onCreate, so only a value assigned
     * before the dialog is created takes effect. Null selects the path that reads picture settings
     * from AppState and adds no detail row.
     */
    public ListItem selectedItem;
    /**
     * Set by every share button and read in the dismiss listener alongside isPaidBuild.
     */
    public boolean shareClicked;
    public AppState state;
    public int rowHeight;
    public int sideMargin;
    /**
     * The layout captured by saveViewAsImage whenever a share button is pressed.
     */
    public LinearLayout transitionView;

    public MenuDialog(Context context) {
        super(context, R.style.MenuDialogAnim);
        this.state = AppState.instance;
        this.sideMargin = 0;
        this.columns = 0;
        this.rowHeight = 0;
        this.shareClicked = false;
        // This must run before setContentView in onCreate, because window features can only be
        // requested while the window has no content.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.activity = (KouzaiV1) context;
        // The dialog is as wide as the screen width held in AppState; onCreate also sizes the
        // picture from this value.
        this.dialogWidth = this.state.screenWidth;
    }

    /**
     * Writes a JPEG snapshot of view to tempbmp.jpg in the app's files directory, replacing any
     * earlier file. The drawing cache is copied with createBitmap before the cache is disabled,
     * because disabling it releases the cached bitmap. Quality 60 is used. Exceptions during the
     * write are printed and swallowed, and the stream is closed in finally.
     */
    public void saveViewAsImage(View view) {
        Bitmap bitmap;
        view.setDrawingCacheEnabled(true);
        Bitmap drawingCache = view.getDrawingCache();
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        } else {
            bitmap = null;
        }
        String absolutePath = this.activity.getFilesDir().getAbsolutePath();
        File file = new File(absolutePath, "tempbmp.jpg");
        FileOutputStream fileOutputStream = null;
        try {
            // Passing false truncates the file instead of appending, so each share overwrites the
            // previous snapshot.
            fileOutputStream = new FileOutputStream(file, false);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 60, fileOutputStream);
            fileOutputStream.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Paired with onStop, which clears this flag again.
        this.state.dialogShown = true;
        setContentView(R.layout.menudialog);
        boolean needPaid = this.state.needPaid;
        // Width is fixed to dialogWidth; height follows the content.
        getWindow().setLayout(this.dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Takes copies of the three shared texts before the dialog runs; the dismiss listener
        // restores AppState from these copies.
        this.savedLabel = this.state.viewText1;
        this.savedSubtitle = this.state.viewText2;
        this.savedNote = this.state.viewText3;
        this.catalogue = new Catalogue(getContext());
        ((Button) findViewById(R.id.canbtn1)).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog.this.dismiss();
            }
        });
        MenuitemView menuitemView = (MenuitemView) findViewById(R.id.menu_imageView);
        ViewGroup.LayoutParams layoutParams = menuitemView.getLayoutParams();
        layoutParams.width = this.dialogWidth;
        // Height is 0.6875 of the width; for example, 1080 px wide gives (int) 742.5, which is 742
        // px.
        layoutParams.height = (int) (this.dialogWidth * 0.6875d);
        menuitemView.setLayoutParams(layoutParams);
        this.transitionView = (LinearLayout) findViewById(R.id.menu_tranView);
        LinearLayout subView = (LinearLayout) findViewById(R.id.menu_subView1);
        ImageButton lineButton = (ImageButton) findViewById(R.id.menu_button0);
        ImageButton facebookButton = (ImageButton) findViewById(R.id.menu_button1);
        ImageButton twitterButton = (ImageButton) findViewById(R.id.menu_button2);
        ImageButton otherShareButton = (ImageButton) findViewById(R.id.menu_button3);
        // All four share buttons follow the same order: snapshot transitionView, call shareImage
        // with a package name and an index from 0 to 3, then set shareClicked. The fourth button
        // passes null instead of a package name.
        lineButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog.this.saveViewAsImage(MenuDialog.this.transitionView);
                MenuDialog.this.activity.shareImage("jp.naver.line.android", 0);
                MenuDialog.this.shareClicked = true;
            }
        });
        facebookButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog.this.saveViewAsImage(MenuDialog.this.transitionView);
                MenuDialog.this.activity.shareImage("com.facebook.katana", 1);
                MenuDialog.this.shareClicked = true;
            }
        });
        twitterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog.this.saveViewAsImage(MenuDialog.this.transitionView);
                MenuDialog.this.activity.shareImage("com.twitter.android", 2);
                MenuDialog.this.shareClicked = true;
            }
        });
        otherShareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                MenuDialog.this.saveViewAsImage(MenuDialog.this.transitionView);
                MenuDialog.this.activity.shareImage(null, 3);
                MenuDialog.this.shareClicked = true;
            }
        });
        // Buttons whose target package is not installed are set to GONE so they take no space. The
        // fourth button has no such check and always stays visible.
        if (!this.activity.isPackageInstalled("jp.naver.line.android")) {
            lineButton.setVisibility(View.GONE);
        }
        if (!this.activity.isPackageInstalled("com.facebook.katana")) {
            facebookButton.setVisibility(View.GONE);
        }
        if (!this.activity.isPackageInstalled("com.twitter.android")) {
            twitterButton.setVisibility(View.GONE);
        }
        Bundle eventParams;
        // With no selected item, the picture's mode, category and item index come from AppState;
        // with one, they come from the Catalogue by menu id. Both paths log a share analytics
        // event, each with its own content_type value.
        if (this.selectedItem == null) {
            eventParams = new Bundle();
            eventParams.putString("content_type", "MenuDialog(long)");
            eventParams.putString("item_id", "1");
            this.activity.analytics.logEvent("share", eventParams);
            this.sideMargin = this.state.mode;
            this.columns = this.state.categoryId;
            this.rowHeight = this.state.itemIndex;
            // The category image is loaded and its rows fetched first, and invalidate comes last
            // so the redraw sees every field assigned in between.
            menuitemView.painter.loadImage(this.columns);
            menuitemView.selection = menuitemView.catalogue.getItemRows(this.columns);
            menuitemView.categoryId = this.columns;
            menuitemView.mode = this.sideMargin;
            menuitemView.itemIndex = this.rowHeight;
            // selectedItem is null on this path.
            menuitemView.setDataInflaterStatus(this.selectedItem);
            menuitemView.invalidate();
        } else {
            eventParams = new Bundle();
            eventParams.putString("content_type", "MenuDialog");
            eventParams.putString("item_id", "1");
            this.activity.analytics.logEvent("share", eventParams);
            // menuId is stored as text; parseInt throws NumberFormatException if it is not a
            // decimal integer.
            int menuId = Integer.parseInt(this.selectedItem.menuId);
            // Catalogue fields 0, 1 and 2 for this menu id supply the mode, category id and item
            // index, in the same roles as the AppState values on the other path.
            this.sideMargin = this.catalogue.getField(menuId, 0);
            this.columns = this.catalogue.getField(menuId, 1);
            this.rowHeight = this.catalogue.getField(menuId, 2);
            menuitemView.painter.loadImage(this.columns);
            menuitemView.selection = menuitemView.catalogue.getItemRows(this.columns);
            menuitemView.categoryId = this.columns;
            menuitemView.mode = this.sideMargin;
            menuitemView.itemIndex = this.rowHeight;
            menuitemView.setDataInflaterStatus(this.selectedItem);
            menuitemView.invalidate();
            LayoutInflater layoutInflater = getLayoutInflater();
            // unitMode picks the row layout. Values 0 and 1 each have their own layout, and any
            // other value uses the third layout, which is the only one whose price views are
            // looked up below.
            int layoutType = this.state.unitMode;
            View rowView;
            switch (layoutType) {
                case 0:
                    rowView = layoutInflater.inflate(R.layout.sublistview_row, null);
                    break;
                case 1:
                    rowView = layoutInflater.inflate(R.layout.sublistview_row2, null);
                    break;
                default:
                    rowView = layoutInflater.inflate(R.layout.sublistview_row3, null);
                    break;
            }
            TextView itemText = (TextView) rowView.findViewById(R.id.idItem);
            TextView numberText = (TextView) rowView.findViewById(R.id.idNo);
            TextView topText = (TextView) rowView.findViewById(R.id.idTop);
            TextView bottomText = (TextView) rowView.findViewById(R.id.idBottom);
            TextView bottomViewText = (TextView) rowView.findViewById(R.id.idBottomview);
            TextView atText = (TextView) rowView.findViewById(R.id.idAt);
            TextView rightText = (TextView) rowView.findViewById(R.id.idRight);
            TextView menuIdText = (TextView) rowView.findViewById(R.id.idMenuid);
            TextView subtotalText = (TextView) rowView.findViewById(R.id.idSubtotal);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.idImage);
            TextView bottomViewM2Text = (TextView) rowView.findViewById(R.id.idBottomviewM2);
            TextView atM2Text = (TextView) rowView.findViewById(R.id.idAtM2);
            TextView rightM2Text = (TextView) rowView.findViewById(R.id.idRightM2);
            TextView subtotalM2Text = (TextView) rowView.findViewById(R.id.idSubtotalM2);
            TextView rightPriceText;
            TextView worQText;
            TextView unitWText;
            TextView bottomViewPriceText;
            // Price views are looked up only when layoutType is above 1. Otherwise they stay null,
            // and every later use sits behind the same check.
            if (layoutType > 1) {
                worQText = (TextView) rowView.findViewById(R.id.idWorQ);
                unitWText = (TextView) rowView.findViewById(R.id.idUnitW);
                rightPriceText = (TextView) rowView.findViewById(R.id.idRightPrice);
                bottomViewPriceText = (TextView) rowView.findViewById(R.id.idBottomviewPrice);
            } else {
                unitWText = null;
                bottomViewPriceText = null;
                worQText = null;
                rightPriceText = null;
            }
            TextView noteText = (TextView) rowView.findViewById(R.id.TextView01);
            // One 80% size span shrinks the text from the first '@' to its end; for example, in
            // '12m @ 500' only '@ 500' gets smaller. The text must contain '@', because setSpan
            // rejects a start of -1.
            RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(0.8f);
            Spannable.Factory spannableFactory = Spannable.Factory.getInstance();
            int atIndex = this.selectedItem.bottomView.indexOf("@");
            Spannable bottomSpannable = spannableFactory.newSpannable(this.selectedItem.bottomView);
            // The span is not yet attached to this text, so getSpanFlags returns 0 and default
            // flags apply.
            bottomSpannable.setSpan(relativeSizeSpan, atIndex, this.selectedItem.bottomView.length(), bottomSpannable.getSpanFlags(relativeSizeSpan));
            itemText.setText(this.selectedItem.name);
            numberText.setText(this.selectedItem.number);
            topText.setText(this.selectedItem.top);
            bottomText.setText(this.selectedItem.bottom);
            bottomViewText.setText(bottomSpannable, TextView.BufferType.SPANNABLE);
            atText.setText(this.selectedItem.at);
            rightText.setText(this.selectedItem.right);
            menuIdText.setText(this.selectedItem.menuId);
            subtotalText.setText(this.selectedItem.subtotal);
            // The subtotal is filled in but hidden; INVISIBLE still keeps its space in the row.
            subtotalText.setVisibility(View.INVISIBLE);
            if (layoutType > 1) {
                // 0: price per kg, 1: price per the quantity's unit, 2: no unit price
                int priceMode;
                // The per-kg price takes priority when both prices are non-empty. Neither field
                // may be null, since length() is called on each.
                if (this.selectedItem.priceKg.length() > 0) {
                    priceMode = 0;
                } else if (this.selectedItem.priceUnit.length() > 0) {
                    priceMode = 1;
                } else {
                    priceMode = 2;
                }
                if (priceMode == 0) {
                    worQText.setText(this.selectedItem.right);
                    unitWText.setText(this.selectedItem.priceKg + "/kg");
                    bottomViewPriceText.setText(this.selectedItem.bottom);
                }
                if (priceMode == 1) {
                    // Example: quantity '2.5m' loses its digits and dots to give unit 'm', so a
                    // priceUnit of '300' shows '300/m'. The bottom text has the quantity removed
                    // and then drops its last character, so at least one character must remain
                    // after the removal.
                    String quantity = this.selectedItem.quantity;
                    worQText.setText(quantity);
                    String unit = quantity.replaceAll("[0-9.]", "");
                    unitWText.setText(this.selectedItem.priceUnit + "/" + unit);
                    String bottomWithoutQuantity = this.selectedItem.bottom.replace(quantity, "");
                    bottomViewPriceText.setText(bottomWithoutQuantity.substring(0, bottomWithoutQuantity.length() - 1));
                }
                if (priceMode == 2) {
                    worQText.setText(this.selectedItem.right);
                    unitWText.setText(null);
                    bottomViewPriceText.setText(this.selectedItem.bottom);
                }
                rightPriceText.setText(this.selectedItem.rightPrice);
            }
            // The row image is always the fixed mini_icon_dummy drawable, decoded here on the UI
            // thread.
            imageView.setImageBitmap(BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.mini_icon_dummy));
            // The M2 text gets the same '@' span treatment, reusing the same span object, so it
            // also needs an '@'.
            atIndex = this.selectedItem.bottomViewM2.indexOf("@");
            Spannable m2Spannable = spannableFactory.newSpannable(this.selectedItem.bottomViewM2);
            m2Spannable.setSpan(relativeSizeSpan, atIndex, this.selectedItem.bottomViewM2.length(), m2Spannable.getSpanFlags(relativeSizeSpan));
            bottomViewM2Text.setText(m2Spannable, TextView.BufferType.SPANNABLE);
            atM2Text.setText(this.selectedItem.atM2);
            rightM2Text.setText(this.selectedItem.rightM2);
            subtotalM2Text.setText(this.selectedItem.subtotalM2);
            subtotalM2Text.setVisibility(View.INVISIBLE);
            // A right text of exactly '***kg' dims the weight and subtotal with colours whose
            // alpha byte is 0x25, about 15% opaque.
            if (this.selectedItem.right.toString().equals("***kg")) {
                rightText.setTextColor(Color.parseColor("#250000FF"));
                subtotalText.setTextColor(Color.parseColor("#25800000"));
            }
            // Likewise, an M2 text of exactly '---m2' dims the whole M2 group and the note text.
            if (this.selectedItem.rightM2.toString().equals("---m2")) {
                atM2Text.setTextColor(Color.parseColor("#25000000"));
                rightM2Text.setTextColor(Color.parseColor("#250000FF"));
                subtotalM2Text.setTextColor(Color.parseColor("#25800000"));
                noteText.setTextColor(Color.parseColor("#25800000"));
            }
            // Only the selected-item path adds a detail row to subView.
            subView.addView(rowView);
        }
        // Restores the three AppState texts saved at the start of onCreate, so AppState holds its
        // pre-dialog values again after dismissal.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialogInterface) {
                MenuDialog.this.state.viewText1 = MenuDialog.this.savedLabel;
                MenuDialog.this.state.viewText2 = MenuDialog.this.savedSubtitle;
                MenuDialog.this.state.viewText3 = MenuDialog.this.savedNote;
                if (!(MenuDialog.this.activity.isPaidBuild || MenuDialog.this.shareClicked)) {
                }
            }
        });
    }

    public void onStart() {
    }

    /**
     * Clears the flag raised in onCreate.
     */
    public void onStop() {
        this.state.dialogShown = false;
    }
}
