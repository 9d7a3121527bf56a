/*
 * Shows a bottom-anchored grid of six menu entries and starts the matching action when one is
 * tapped. The actions are: the agreement text in an alert, two web pages in a browser, a
 * create-document picker for backup, a content picker for restore, and the preferences screen. The
 * constructor treats the context as the main activity and copies the screen size from the AppState
 * singleton. onCreate sets the shared dialogShown flag and onStop clears it. MenuItemAdapter binds
 * each MenuItem's icon and title to a recycled cell through MenuItemViewHolder, and every handled
 * tap dismisses the dialog.
 */
package app.section;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dravera.application.kouzaiv1.KouzaiV1;
import com.dravera.application.kouzaiv1.MyPreferenceActivity;
import com.dravera.application.kouzaiv1.R;

public class GridMenuDialog extends Dialog
{
    public GridMenuDialog( Context context )
    {
        super( context, R.style.MenuDialogAnim );
        requestWindowFeature( Window.FEATURE_NO_TITLE );

        // Both casts require the context to be the main activity; any other context throws
        // ClassCastException here.
        activity = (Activity) context;
        mainActivity = (KouzaiV1) context;
        // Width and height are copied once, so changes to AppState's screen size after
        // construction do not reach this dialog.
        width = settings.screenWidth;
        height = settings.screenHeight;
        resources = mainActivity.getResources();
    }

    /**
     * The same singleton is kept for the dialog's lifetime, and its dialogShown flag is written in
     * onCreate and onStop.
     */
    public AppState settings = AppState.instance;

    @Override
    public void onStart(){
    };
    @Override
    public void onStop(){
        // Clearing the flag here resets the value set in onCreate once the dialog stops, whether
        // it was dismissed after a tap or closed another way.
        settings.dialogShown = false;
    };

    @Override
    public void onCreate( Bundle savedInstanceState )
    {
        super.onCreate( savedInstanceState );
        settings.dialogShown = true;
        setContentView( R.layout.gridmenudialog );
        DisplayMetrics displayMetrics =  mainActivity.displayMetrics;

        // Phones get full width and content height; tablets get a fixed height derived from the
        // cached height and the display metrics.
        if(!settings.tablet) {
            getWindow().setLayout( width, WindowManager.LayoutParams.WRAP_CONTENT);
        }else{
            // Example: a cached height of 1800 with heightPixels 2000 gives 1800 - 0.9 * 1800 =
            // 180, which becomes 370 after adding 190. When the two heights are equal, the result
            // is just 190.
            int defaultHeight = height - (int)((float)height/(float)displayMetrics.heightPixels * (float)height);
            defaultHeight = defaultHeight + 190;
            getWindow().setLayout( width, defaultHeight);
        }
        // The gravity change is written back with setAttributes so the window applies it.
        final WindowManager.LayoutParams lparams = getWindow().getAttributes();
        lparams.gravity = Gravity.BOTTOM;
        getWindow().setAttributes( lparams );

        //ContextからのPackageManager取得
        PackageManager packageManager = mainActivity.getPackageManager();
        // versionCode stays 0 if the package lookup fails, so the help entry then shows Ver0.
        int versionCode = 0;
        try{
            //自アプリのPackageNameで情報を取得
            PackageInfo packageInfo = packageManager.getPackageInfo(mainActivity.getPackageName(), 0);
            //VersionCodeを取得
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
        }

        // グリッドメニューに表示する内容
        MenuItem[] menuItems = new MenuItem[] {
                new MenuItem(android.R.drawable.ic_menu_info_details, resources.getString(R.string.vl_gridMenu_consent)),
                new MenuItem(android.R.drawable.ic_menu_help, resources.getString(R.string.vl_gridMenu_help) + "\n\n" + "Ver" + versionCode),
                new MenuItem(android.R.drawable.ic_menu_info_details, resources.getString(R.string.vl_gridMenu_policy)),
                new MenuItem( android.R.drawable.ic_menu_save, resources.getString( R.string.vl_gridMenu_backup) ),
                new MenuItem( R.drawable.ic_menu_archive, resources.getString( R.string.vl_gridMenu_restore) ),
                new MenuItem( android.R.drawable.ic_menu_preferences, resources.getString( R.string.vl_gridMenu_setting) )
        };

        // The order of menuItems fixes positions 0 to 5 handled by the switch below, so reordering
        // the entries requires matching changes to the cases.
        GridView gridView = (GridView) findViewById( R.id.gridmenuview );
        gridView.setAdapter( new MenuItemAdapter( mainActivity, R.layout.gridmenuitem, menuItems ) );
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick( AdapterView<?> parent, View view, int position, long id )
            {
                Intent i;
                switch( position )
                {
                    // Shows the agreement text in a non-cancelable alert whose OK button has a
                    // no-op listener, so OK only closes it.
                    case 0: {
                        EulaDialogInfo euladialog = new EulaDialogInfo(mainActivity, "KouzaiV1");
                        // This local height shadows the dialog's height field: tablets get the
                        // full cached screen height, and phones wrap the content.
                        int height = AppState.instance.tablet ? AppState.instance.screenHeight : WindowManager.LayoutParams.WRAP_CONTENT;
                        boolean isAgreedEULA = false;
                        {
                            final Context context = euladialog.activity;
                            if (context != null) {
                                SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
                                if (preferences != null) {
                                    isAgreedEULA = preferences.getBoolean(context.getString(R.string.eula_is_agreed_key), false);
                                }
                            }
                        }
                        if( euladialog.activity != null) {
                            AlertDialog aDialog = new AlertDialog.Builder(euladialog.activity)
                                    .setTitle(euladialog.activity.getString(R.string.eula_title))
                                    .setMessage(euladialog.message)
                                    .setCancelable(false)
                                    .setPositiveButton(euladialog.activity.getString(R.string.vl_Ok), new NoOpClickListener(euladialog))
                                    .show();
                            aDialog.getWindow().setLayout( AppState.instance.screenWidth, height);
                        }
                    }
                    break;
                    // The Intent is stored in the activity's shareIntent field and then started. A
                    // failure such as no app being able to handle it is reported in a toast.
                    case 1:
                        try {
                            mainActivity.shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-blog.example/p/tap.html"));
                            mainActivity.startActivity(mainActivity.shareIntent);
                        } catch (Exception e) {
                            // エラー発生時
                            Toast.makeText(mainActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        break;
                    case 2:
                        try {
                            mainActivity.shareIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-blog.example/p/blog-page_18.html"));
                            mainActivity.startActivity(mainActivity.shareIntent);
                        } catch (Exception e) {
                            // エラー発生時
                            Toast.makeText(mainActivity, e.getMessage(), Toast.LENGTH_LONG).show();
                        }
                        break;
                    // The picker lets the user choose where to create the backup under the
                    // suggested file name. The result returns to the main activity's
                    // onActivityResult with request code 43.
                    case 3:
                    {
                        // CREATE_DOCUMENTインテントを作成
                        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
                        // インテントのタイプを設定
                        intent.setType("file/*");
                        // ファイルのタイトルを設定
                        intent.putExtra(Intent.EXTRA_TITLE, "kouzaiv1_data.bak");
                        // インテントを発行
                        mainActivity.startActivityForResult(intent, 43);
                    }
                    break;
                    // Any file type can be picked for restore. The result returns to the main
                    // activity with request code 42, so the two request codes must stay distinct.
                    case 4:
                    {
                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                        // インテント作成
                        intent.setType("*/*");
                        // インテント発行
                        mainActivity.startActivityForResult(intent, 42);
                    }
                    break;
                    case 5:
                        i = new Intent( mainActivity, MyPreferenceActivity.class );
                        mainActivity.startActivity(i); // CurrentActivity를 actionclass로 jump
                        break;
                    // Positions outside 0 to 5 return early and leave the dialog open.
                    default:
                        return;
                }
                // Every handled case reaches this call, so the grid closes after starting its
                // action.
                dismiss();

            }
        } );
    }
    public Activity activity;
    public KouzaiV1 mainActivity;
    public int width;
    public int height;
    public Resources resources;

    /**
     * This is a non-static inner class, so each instance holds a reference to the enclosing
     * dialog.
     */
    public class MenuItem
    {
        public MenuItem( int iconRes, String title )
        {
            this.iconRes = iconRes;
            this.title = title;
        }

        public int iconRes;
        public String title;
    }

    /**
     * Passes 0 as the resource id to super, so cells are built only in the overriding getView,
     * which uses layoutId.
     */
    public class MenuItemAdapter extends ArrayAdapter<MenuItem>
    {
        public MenuItemAdapter(Context context, int layoutId, MenuItem[] menuItems)
        {
            super( context, 0, menuItems );
            inflater = (LayoutInflater) context.getSystemService( Activity.LAYOUT_INFLATER_SERVICE );
            this.layoutId = layoutId;
        }

        @Override
        public View getView( int position, View convertView, ViewGroup parent )
        {
            MenuItemViewHolder holder;
            // A null convertView means no cell can be recycled, so a new one is inflated and its
            // views are cached in the tag. Recycled cells reuse that holder and skip findViewById.
            if( convertView == null )
            {
                convertView = inflater.inflate( layoutId, parent, false );
                holder = new MenuItemViewHolder();
                holder.titleView = (TextView) convertView.findViewById( R.id.textview );
                holder.iconView = (ImageView) convertView.findViewById( R.id.imageview );

                convertView.setTag( holder );
            }
            else
            {
                holder = (MenuItemViewHolder) convertView.getTag();
            }

            // Title and icon are set on every call, because a recycled cell still shows the
            // previous item's values.
            MenuItem item = (MenuItem) getItem( position );
            holder.titleView.setText( item.title );
            holder.iconView.setImageResource( item.iconRes );

            return convertView;
        }

        public LayoutInflater inflater;
        public int layoutId;
    }

    /**
     * Static because it holds only view references and needs no enclosing dialog.
     */
    public static class MenuItemViewHolder
    {
        public TextView titleView;
        public ImageView iconView;
    }
}
