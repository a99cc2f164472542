/*
 * Static device helpers for the game, reached through the context returned by
 * Cocos2dxActivity.getContext(). Several methods cast that context to RevokeActivity, so they need
 * it to be that activity. Clipboard reads and writes are posted to the UI thread as
 * ClipboardWriter and ClipboardPaster runnables. Pasted text is not returned: it reaches the
 * script side later through ThirdParty.pasteCopy. The other helpers start intents, read package
 * data, toggle system bars, or delegate to DeviceIdHelper and LocationHelper.
 */
package com.game.java;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.newglory.indian.rummy.free.rummy.R;

import java.lang.reflect.Method;
import java.util.HashMap;

import org.cocos2dx.lib.Cocos2dxActivity;

public class DeviceUtils
{

    public static String getDeviceId()
    {
        return DeviceIdHelper.getDeviceId(Cocos2dxActivity.getContext());
    }

    public static void openUrl(String url)
    {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        Uri content_url = Uri.parse(url);
        intent.setData(content_url);

        Context activity = Cocos2dxActivity.getContext();
        // If no installed app can handle the URI, nothing happens and no error is raised.
        if (intent.resolveActivity(activity.getPackageManager()) != null)
        {
            activity.startActivity(Intent.createChooser(intent, "Browsers"));
        }
    }


    public static String getVersionString()
    {
        Context ctx = Cocos2dxActivity.getContext();
        PackageManager pm = ctx.getPackageManager();
        try
        {
            // The result is "20:" followed by the version code: versionCode 57 gives "20:57". A
            // missing package gives null.
            return "20:" + pm.getPackageInfo(ctx.getPackageName(), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
            return null;
        }
    }

    public static void setImmersiveMode(RevokeActivity activity)
    {

        final View decoView = activity.getWindow().getDecorView();
        // Before KitKat only the hide-navigation and fullscreen flags are set. From KitKat on,
        // immersive mode and the stable layout flags are added, and the navigation bar is also
        // made translucent.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT)
        {
            decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
        else
        {
            decoView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE |
                                                   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                                                   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    public static void sendEmail(String jsonStr)
    {
        Context context = Cocos2dxActivity.getContext();
        String chooseText = context.getString(R.string.select_email_app);

        // The JSON must hold the keys email, subject and text. A missing key leaves that extra
        // null.
        HashMap<String, String> obj = new com.google.gson.Gson().fromJson(jsonStr, HashMap.class);

        String emailAddress = obj.get("email");
        String subject = obj.get("subject");
        String text = obj.get("text");

        final String[] to = {emailAddress};

        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("message/rfc822");
        // The same single address goes into both To and CC.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, to);
        emailIntent.putExtra(Intent.EXTRA_CC, to);
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, text);

        Cocos2dxActivity.getContext().startActivity(Intent.createChooser(emailIntent, chooseText));
    }

    public static void sendSms(String phoneNum, String message)
    {
        // The number goes into an smsto: URI, and the message goes into the extra sms_body for the
        // messaging app to prefill.
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", message);
        Cocos2dxActivity.getContext().startActivity(intent);
    }

    public static boolean setOrientation(int orientation)
    {
        RevokeActivity activity = (RevokeActivity) Cocos2dxActivity.getContext();
        activity.setRequestedOrientation(orientation);
        // Returns true for any orientation value once the request is made.
        return true;
    }

    /**
     * Reads the system property qemu.hw.mainkeys through reflection on the hidden
     * SystemProperties.get. Any failure, or a device before KitKat, gives null.
     */
    private static String getHardwareKeys()
    {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT)
        {
            try
            {
                Class<?> c = Class.forName("android.os.SystemProperties");
                Method m = c.getDeclaredMethod("get", String.class);
                m.setAccessible(true);
                return (String) m.invoke(null, "qemu.hw.mainkeys");
            }
            catch (Throwable e)
            {
            }
        }

        return null;
    }

    /**
     * The property qemu.hw.mainkeys takes precedence: "1" gives false and "0" gives true. Any
     * other value falls back to the framework flag config_showNavigationBar. When that flag does
     * not exist (id 0), the result is whether the device lacks a permanent menu key.
     */
    public static boolean hasNavigationBar(Context context)
    {
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        boolean hasNavigationBar = true;
        if (id != 0)
        {
            boolean hasNavigationBarId = rs.getBoolean(id);
            String hardwareKeys = getHardwareKeys();
            if ("1".equals(hardwareKeys))
            {
                hasNavigationBar = false;
            }
            else if ("0".equals(hardwareKeys))
            {
                hasNavigationBar = true;
            }
            else
            {
                hasNavigationBar = hasNavigationBarId;
            }
            return hasNavigationBar;
        }

        return ! ViewConfiguration.get(context).hasPermanentMenuKey();
    }

    public static boolean isPackageInstalled(Context context, final String packageName)
    {
        // A null or empty package name returns false without asking the package manager.
        if ( TextUtils.isEmpty( packageName ) )
        {
            return false;
        }

        try
        {
            PackageManager pm = context.getPackageManager();
            // GET_UNINSTALLED_PACKAGES also matches packages that were removed but kept their
            // data, so those count as installed.
            pm.getApplicationInfo( packageName, PackageManager.GET_UNINSTALLED_PACKAGES);

            return true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            return false;
        }
    }

    public static boolean isAppInstalled(String packageName)
    {
        return isPackageInstalled(Cocos2dxActivity.getContext(), packageName);
    }

    public static boolean isFacebookInstalled()
    {
        return isAppInstalled("com.facebook.katana");
    }

    public static boolean isWhatsAppInstalled()
    {
        return isAppInstalled("com.whatsapp");
    }

    public static boolean copyText(String text)
    {
        RevokeActivity activity = (RevokeActivity) Cocos2dxActivity.getContext();
        // Returns true as soon as the write is queued, before it runs on the UI thread.
        activity.runOnUiThread(new ClipboardWriter(text));

        return true;
    }

    public static String pasteFromClipboard()
    {
        RevokeActivity activity = (RevokeActivity) Cocos2dxActivity.getContext();
        // Always returns null at once. The clipboard text reaches the script later, through
        // ThirdParty.pasteCopy, after ClipboardPaster runs.
        activity.runOnUiThread(new ClipboardPaster(activity));

        return null;
    }

    public static void vibrate(final int ms)
    {
        Vibrator vibrator = (Vibrator) Cocos2dxActivity.getContext().getSystemService(Service.VIBRATOR_SERVICE);
        // The duration is in milliseconds.
        vibrator.vibrate(ms);
    }

    public static String getLocation()
    {
        return LocationHelper.getInstance().getLastLatLng();
    }
}
