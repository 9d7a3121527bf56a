package com.dravera.application.kouzaiv1;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.InputFilter;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import compat.ColorResolver;
import core.AppState;
import app.section.CalcDialog;
import app.section.ItemAdapter;
import app.section.ListItem;
import app.section.SheetDatabaseHelper;
import app.section.UnitFormatter;
import app.section.ValueFormatter;
import labels.UnitLabels;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Timer;

public class KouzaiV1 extends Activity implements Animation.AnimationListener {
    public Timer timer = null;
    public RadioGroup radioGroup = null;
    public RadioButton radioFirst = null;
    public RadioButton radioSecond = null;
    public RadioButton depthRadio = null;
    public RadioButton editRadio10 = null;
    public RadioButton editRadio11 = null;
    public RadioButton editRadio12 = null;
    public AlertDialog alertDialog = null;
    public FrameLayout priceFrame = null;
    public FrameLayout buttonFrame = null;
    public ArrayList<ListItem> items = null;
    public ListItem selectedItem = null;
    public LinearLayout bottomLayout = null;
    public LinearLayout editContainer = null;
    public Button topButton = null;
    public Button priceButton = null;
    public Button addButton = null;
    public static final int maxInputLength;
    public Button kgButton2 = null;
    public View footerView = null;
    public FrameLayout listFrame = null;
    public String emptyMarker;
    public MaterialView materialView = null;
    public SwipeMenuListView listView = null;
    public Button extraButton = null;
    public Button activeButton = null;
    public String defaultText = "";
    public String currentValue2 = "";
    public String pendingQuantity = "";
    public String pendingWeight = "";
    public String detailText = "";
    public String pendingPrice = "";
    public int decimalIndex = 0;
    public int categoryId = 0;
    public int mode = 0;
    public int count;
    public int selectedPosition;
    public boolean editing;
    public int currentSetId = 1;
    public String kgTotal = "0";
    public String totalArea = "0";
    public String areaUnit;
    public String currentValue = "0";
    public int currencyValue = 0;
    public AppState state = AppState.INSTANCE;
    public boolean backAllowed = true;
    public boolean exitWithoutAsking = false;
    public ImageButton editButton = null;
    public MyVerticalSeekBar verticalSeekBar = null;
    public MyHorizontalSeekBar horizontalSeekBar = null;
    public int horizontalSeekStart = 0;
    public ItemAdapter listAdapter = null;
    public TextView infoText = null;
    public String firstUnit = "";
    public Resources resources = null;
    public UnitFormatter inputFormatter = null;
    public ValueFormatter calculator = null;
    public SharedPreferences preferences = null;
    public SheetDatabaseHelper dbHelper = null;
    public ListItem pendingItem = null;
    public boolean firstRun = true;
    public boolean awaitingNewInput = false;
    public InputFilter[] inputFilters = {new SymbolFilter()};

    public boolean updateTotals() {
        if (this.listView.getCount() > 0) {
            // the last adapter row is the footer
            this.count = this.listView.getAdapter().getCount() - 1;
            this.kgTotal = "0" + "kg";
            this.totalArea = "0" + "m2";
            this.currentValue = UnitLabels.currencySymbols[this.currencyValue] + "0";
            this.firstRun = true;
            int i = 0;
            while (i < this.count) {
                ListItem item = (ListItem) this.listView.getItemAtPosition(i);
                this.pendingItem = new ListItem();
                if (item.weightText.equals("***kg")) {
                    this.pendingItem.weightSubtotal = this.kgTotal;
                } else {
                    this.kgTotal = this.inputFormatter.format(new BigDecimal(this.inputFormatter.numericPart(this.kgTotal)).add(new BigDecimal(this.inputFormatter.numericPart(item.weightText))).toString()) + "kg";
                    this.pendingItem.weightSubtotal = this.kgTotal;
                }
                this.pendingItem.id = item.id;
                this.pendingItem.rowNumber = String.valueOf(i + 1);
                this.pendingItem.shapeName = item.shapeName;
                this.pendingItem.sizeText = item.sizeText;
                this.pendingItem.lengthText = item.lengthText;
                this.pendingItem.quantityText = item.quantityText;
                this.pendingItem.weightText = item.weightText;
                this.pendingItem.imageCode = item.imageCode;
                Integer num = Integer.valueOf(item.imageCode);
                int n0 = this.calculator.codeDigit(num.intValue(), 2);
                int n02 = this.calculator.codeDigit(num.intValue(), 1);
                int n03 = this.calculator.codeDigit(num.intValue(), 0);
                Bitmap decodeResource = BitmapFactory.decodeResource(this.resources, this.calculator.iconResource(n02, n03, n0));
                this.pendingItem.icon = scaleBitmap(decodeResource, dpToPx(32), dpToPx(32));
                this.pendingItem.areaSizeText = item.areaSizeText;
                this.pendingItem.areaLengthText = item.areaLengthText;
                this.pendingItem.areaText = item.areaText;
                if (item.areaText.equals(this.emptyMarker)) {
                    this.pendingItem.areaSubtotal = this.totalArea;
                } else {
                    this.totalArea = this.inputFormatter.format(new BigDecimal(this.inputFormatter.numericPart(this.totalArea)).add(new BigDecimal(this.inputFormatter.numericPart(item.areaText))).toString()) + this.areaUnit;
                    this.pendingItem.areaSubtotal = this.totalArea;
                }
                this.pendingItem.unitPriceText = item.unitPriceText;
                this.pendingItem.priceUnitText = item.priceUnitText;
                this.pendingItem.priceQuantityText = item.priceQuantityText;
                this.pendingItem.priceText = item.priceText;
                if (item.priceText.length() == 0) {
                    this.pendingItem.priceSubtotal = this.currentValue;
                } else {
                    String str = UnitLabels.currencySymbols[this.currencyValue];
                    String b = this.inputFormatter.prefix(item.priceText);
                    this.currentValue = UnitLabels.currencySymbols[this.currencyValue] + this.inputFormatter.format(new BigDecimal(this.inputFormatter.numericPart(this.currentValue)).add(new BigDecimal(this.inputFormatter.numericPart(item.priceText))).toString());
                    this.pendingItem.priceSubtotal = this.currentValue;
                    // remember when a row uses a currency other than the current one
                    if (this.firstRun && !str.equals(b)) {
                        this.firstRun = false;
                    }
                }
                this.pendingItem.weightSubtotalVisibility = this.pendingItem.weightText.toString().equals("***kg") ? 4 : 0;
                this.pendingItem.areaSubtotalVisibility = this.pendingItem.areaText.toString().equals("---m2") ? 4 : 0;
                this.items.set(i, this.pendingItem);
                i++;
            }
            if (!this.firstRun) {
                showMessage(this.resources.getString(R.string.vl_Msg23));
            }
            if (this.listView.getAdapter().getCount() > 1) {
                TextView textView = (TextView) this.footerView.findViewById(R.id.footer);
                int i2 = this.state.footerMode;
                if (i2 == 0) {
                    textView.setText(this.kgTotal);
                } else if (i2 == 1) {
                    textView.setText(this.totalArea);
                } else {
                    textView.setText(this.currentValue);
                }
            }
        }
        String format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        String str2 = "UPDATE S_mainTable SET S_totalkg = '" + this.kgTotal + "'" + ",S_totalm2 = '" + this.totalArea + "'" + ",S_totalyen = '" + this.currentValue + "'" + ",S_update = '" + format + "'" + " WHERE (S_id = " + this.currentSetId + ");";
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        try {
            writableDatabase.execSQL(str2);
            return true;
        } catch (SQLException unused) {
            return true;
        }
    }

    public void showCategoryView() {
        this.radioFirst.setText((CharSequence) null);
        this.radioSecond.setText((CharSequence) null);
        this.depthRadio.setText((CharSequence) null);
        this.categoryId = this.state.category;
        this.mode = this.state.mode;
        resetState();
        this.materialView.highlighted = Boolean.valueOf(false);
        this.listView.setVisibility(0);
        this.listFrame.setVisibility(0);
        this.editButton.setVisibility(0);
        this.editContainer.setVisibility(8);
        this.buttonFrame.setVisibility(0);
        this.radioGroup.setVisibility(0);
        updateInputRows(this.categoryId);
        refreshView();
        updateViewVisibility();
        this.materialView.setdataArray(this.categoryId);
        this.materialView.showCategory(this.categoryId);
        this.verticalSeekBar.setMax(this.materialView.dataArray.length);
        this.verticalSeekBar.setVisibility(0);
        setSeekBarValue(this.state.specIndex);
        this.horizontalSeekBar.setVisibility(8);
        String[] s0 = this.calculator.subTypeNames(this.categoryId);
        if (s0 != null) {
            this.horizontalSeekBar.setMax(s0.length);
            this.horizontalSeekBar.setVisibility(0);
            int i = this.state.mode;
            this.horizontalSeekBar.setProgress(i);
            this.horizontalSeekBar.setProgressAndThumb(i);
        }
    }

    public void calcDialogShow(View view) {
        CalcDialog calcDialog;
        AppState appState;
        if (view == null) {
            calcDialog = new CalcDialog(this);
            calcDialog.setTargetView(view);
            appState = this.state;
        } else if (this.categoryId <= 0 || !validateInputs()) {
            return;
        } else {
            ebtClick(view);
            this.radioGroup.check(view.getId());
            calcDialog = new CalcDialog(this);
            calcDialog.setTargetView(view);
            this.activeButton = (Button) view;
            appState = this.state;
        }
        appState.dialogShown = true;
        calcDialog.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        if (keyEvent.getKeyCode() != 4) {
            return super.dispatchKeyEvent(keyEvent);
        }
        if (!this.backAllowed) {
            showBackBlocked();
            return false;
        } else if (this.editing) {
            ListItem item = (ListItem) this.listView.getItemAtPosition(this.selectedPosition);
            this.selectedItem = item;
            item.highlight = 0;
            int firstVisiblePosition = this.listView.getFirstVisiblePosition();
            int top = this.listView.getChildAt(0).getTop();
            this.listView.setAdapter(this.listAdapter);
            this.listView.setSelectionFromTop(firstVisiblePosition, top);
            this.listView.setVisibility(0);
            this.listFrame.setVisibility(0);
            this.editContainer.setVisibility(8);
            this.editing = false;
            this.addButton.setVisibility(8);
            this.editButton.setVisibility(0);
            this.bottomLayout.setVisibility(0);
            this.priceButton.setVisibility(8);
            this.priceFrame.setVisibility(8);
            this.state.editing = this.editing;
            this.selectedPosition = 0;
            this.materialView.setdataArray(this.state.category);
            this.materialView.showCategory(this.state.category);
            AppState appState = this.state;
            if (appState.topHighlighted) {
                appState.topHighlighted = false;
                this.topButton.setTextColor(-16777216);
                this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                this.priceButton.setTextColor(-16777216);
            }
            return false;
        } else {
            if (keyEvent.getAction() != 0 || this.exitWithoutAsking) {
                if (this.exitWithoutAsking) {
                    finish();
                }
                return false;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(this.resources.getString(R.string.vl_TitleEnd));
            builder.setPositiveButton(this.resources.getString(R.string.vl_TitleEnd_Yes), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                    KouzaiV1.this.finish();
                }
            }).setNegativeButton(this.resources.getString(R.string.vl_Can), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialogInterface, int i) {
                }
            }).show();
            return false;
        }
    }

    public void ebtClick(View view) {
        this.topButton.setBackgroundResource(R.drawable.top_off);
        this.categoryId = this.state.category;
        if (this.categoryId > 0 && validateInputs()) {
            editTextClick(view);
        }
    }

    public void editTextClick(View view) {
        this.defaultText = null;
        this.listView.setVisibility(8);
        this.listFrame.setVisibility(8);
        this.editContainer.setVisibility(0);
        this.awaitingNewInput = false;
        Activity activity = (Activity) view.getContext();
        this.activeButton = (Button) view;
        this.editRadio10 = (RadioButton) activity.findViewById(R.id.editButton10);
        this.editRadio11 = (RadioButton) activity.findViewById(R.id.editButton11);
        this.editRadio12 = (RadioButton) activity.findViewById(R.id.editButton12);
        this.kgButton2 = (Button) activity.findViewById(R.id.button11);
        this.pendingWeight = "";
        this.detailText = "";
        this.pendingPrice = "";
        if (this.activeButton.length() >= 1) {
            String charSequence = this.activeButton.getText().toString();
            this.defaultText = charSequence;
            this.currentValue2 = charSequence;
        } else {
            this.currentValue2 = "0";
        }
        String[] stringArray = this.resources.getStringArray(R.array.unit_array);
        ((Button) findViewById(R.id.KeypadUT1)).setText(stringArray[this.preferences.getInt("buttonunit1", 0)]);
        ((Button) findViewById(R.id.KeypadUT2)).setText(stringArray[this.preferences.getInt("buttonunit2", 0)]);
        ((Button) findViewById(R.id.KeypadUT3)).setText(stringArray[this.preferences.getInt("buttonunit3", 0)]);
        ((Button) findViewById(R.id.KeypadUT4)).setText("m");
        if (view.getId() == this.editRadio12.getId()) {
            String[] stringArray2 = this.resources.getStringArray(R.array.quantity_array);
            ((Button) findViewById(R.id.KeypadUT1)).setText("±");
            ((Button) findViewById(R.id.KeypadUT2)).setText(stringArray2[this.preferences.getInt("quantity2", 0)]);
            ((Button) findViewById(R.id.KeypadUT3)).setText(stringArray2[this.preferences.getInt("quantity3", 0)]);
            ((Button) findViewById(R.id.KeypadUT4)).setText(stringArray2[this.preferences.getInt("quantity4", 0)]);
        }
        if (view.getId() == this.kgButton2.getId()) {
            ((Button) findViewById(R.id.KeypadUT1)).setText("");
            ((Button) findViewById(R.id.KeypadUT2)).setText("");
            ((Button) findViewById(R.id.KeypadUT3)).setText("");
            ((Button) findViewById(R.id.KeypadUT4)).setText("kg");
        }
        findViewById(R.id.Keypad0).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad5).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad6).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad7).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad8).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.Keypad9).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadDot).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.numKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadBS).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.functionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT1).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT2).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT3).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadUT4).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.unitfunctionKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadOK).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.operatorKeyOnClick(view);
            }
        });
        findViewById(R.id.KeypadCAN).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                KouzaiV1.this.operatorKeyOnClick(view);
            }
        });
        this.topButton.setText((CharSequence) null);
        this.state.topHighlighted = false;
        this.topButton.setTextColor(-16777216);
        this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.priceButton.setText(this.resources.getString(R.string.vl_btn_price));
        this.priceButton.setPadding(0, 0, 0, 0);
        this.priceButton.setTextColor(ColorResolver.getColor(getApplicationContext(), R.color.blue3));
        this.priceButton.setVisibility(8);
        this.priceFrame.setVisibility(8);
        this.infoText.setText("");
    }

    public void resetState() {
        this.topButton.setText((CharSequence) null);
        this.state.topHighlighted = false;
        this.topButton.setTextColor(-16777216);
        this.topButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        this.priceButton.setText(this.resources.getString(R.string.vl_btn_price));
        this.priceButton.setPadding(0, 0, 0, 0);
        this.priceButton.setTextColor(ColorResolver.getColor(getApplicationContext(), R.color.blue3));
        this.priceButton.setVisibility(8);
        this.priceFrame.setVisibility(8);
        this.infoText.setText("");
        this.firstUnit = "";
        this.pendingQuantity = "";
        int i = this.categoryId;
        if (i == 101 || i == 102 || i == 103 || i == 105 || i == 106 || i == 107) {
            this.extraButton.setVisibility(0);
        } else {
            this.extraButton.setVisibility(8);
        }
    }

    public String calculateProduct(String str, String str2, String str3, int i) {
        BigDecimal bigDecimal = new BigDecimal(this.inputFormatter.unitFactor(str));
        BigDecimal bigDecimal2 = new BigDecimal(this.inputFormatter.unitFactor(str2));
        String a = this.inputFormatter.numericPart(str);
        String a2 = this.inputFormatter.numericPart(str2);
        String a3 = this.inputFormatter.numericPart(str3);
        BigDecimal bigDecimal3 = new BigDecimal(a);
        BigDecimal bigDecimal4 = new BigDecimal(a2);
        BigDecimal bigDecimal5 = new BigDecimal(a3);
        this.mode = this.state.mode;
        this.categoryId = this.state.category;
        this.decimalIndex = this.state.specIndex;
        String obj = this.calculator.unitWeight(this.categoryId, this.calculator.specRows(this.categoryId)[this.decimalIndex].split(","), this.mode).toString();
        if (obj.equals("***")) {
            return "***";
        }
        BigDecimal bigDecimal6 = new BigDecimal(obj);
        BigDecimal bigDecimal7 = BigDecimal.ZERO;
        if (i == 0) {
            bigDecimal4 = bigDecimal4.multiply(bigDecimal5);
        }
        BigDecimal multiply = bigDecimal3.multiply(bigDecimal6.multiply(bigDecimal4)).multiply(bigDecimal).multiply(bigDecimal2);
        if (this.categoryId == 108) {
            multiply = multiply.multiply(bigDecimal2);
        }
        int parseInt = Integer.parseInt(this.preferences.getString("pointvalue", ""));
        BigDecimal bigDecimal8 = new BigDecimal(10);
        // values below 10 get one more decimal place
        if (i == 1 && multiply.compareTo(bigDecimal8) == -1) {
            parseInt++;
        }
        int parseInt2 = Integer.parseInt(this.preferences.getString("fractionvalue", ""));
        if (parseInt2 == 1) {
            multiply = multiply.setScale(parseInt, 0);
        } else if (parseInt2 == 2) {
            multiply = multiply.setScale(parseInt, 1);
        } else if (parseInt2 == 3) {
            multiply = multiply.setScale(parseInt, 6);
        }
        return multiply.toString();
    }
}
