/*
 * Static helpers in four groups: reading this app's package data through PackageManager, launching
 * an APK install, checking user input by pattern or length, and converting between Base64 text,
 * bytes, files and bitmaps. The package lookups catch NameNotFoundException and return a fallback
 * value. The Base64 decoders share one prefix rule, skipping everything up to the first comma.
 */
package com.garrevio.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtil
{
    private AppUtil()
    {
    }

    /**
     * 获取包名
     */
    public static String getPackageName(Context context)
    {
        return context.getPackageName();
    }

    /**
     * 获取当前程序的版本名
     */
    public static String getVersionName(Context context)
    {
        // Stays "" if the package lookup fails.
        String version = "";

        PackageManager packageManager = getPackageManager(context);

        try
        {
            version = packageManager.getPackageInfo(getPackageName(context), 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return version;
    }

    /**
     * 获取当前程序的版本号
     */
    public static int getVersionCode(Context context)
    {
        // Stays -1 if the package lookup fails.
        int code = -1;

        PackageManager packageManager = getPackageManager(context);

        try
        {
            code = packageManager.getPackageInfo(getPackageName(context), 0).versionCode;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return code;
    }

    /**
     * 获取手机中已安装的程序，不包括系统程序
     */
    public static List<PackageInfo> getInstalledPackages(Context context)
    {
        // Starts from every installed package; the loop below keeps a package only when its flags
        // lack the system bit.
        List<PackageInfo> packageInfoList = getPackageManager(context).getInstalledPackages(0);

        List<PackageInfo> retList = new ArrayList<>();

        for (int i = 0; i < packageInfoList.size(); i++)
        {
            // 获取当前程序的Flags
            int flag = packageInfoList.get(i).applicationInfo.flags;

            // 判断是否为非系统程序 if条件成立表示是非系统程序
            if ((flag & ApplicationInfo.FLAG_SYSTEM) == 0)
            {
                retList.add(packageInfoList.get(i));
            }
        }

        return retList;
    }

    /**
     * 获取程序图标
     */
    public static Drawable getApplicationIcon(Context context)
    {
        // Stays null if the lookup fails, so callers must check before using the icon.
        Drawable drawable = null;

        PackageManager packageManager = getPackageManager(context);

        try
        {
            drawable = packageManager.getPackageInfo(getPackageName(context), 0).applicationInfo.loadIcon(
                    packageManager);
        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

        return drawable;
    }

    public static void installApk(Activity activity, String filePath)
    {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        activity.startActivity(intent);
    }

    private static PackageManager getPackageManager(Context context)
    {
        PackageManager packageManager = context.getPackageManager();

        return packageManager;
    }

    public static boolean isMobile(String mobiles) {

        // Eleven digits starting with 1: "13912345678" matches, while "2391234567" (ten digits)
        // and "139-1234-5678" do not.
        Pattern p = Pattern.compile("^[1][0-9]{10}$");

        Matcher m = p.matcher(mobiles);

        return m.matches();

    }

    public static boolean checkPass(String pass) {
        if (TextUtils.isEmpty(pass)) {
            return false;
        }
        // Accepts 6 to 16 characters inclusive, with no check on what they are; null and "" fail
        // first.
        if(pass.length() < 6 || pass.length() > 16) {
            return false;
        }
        return true;
    }

    public static boolean checkIdentity(String identity) {
        if (TextUtils.isEmpty(identity)) {
            return false;
        }
        int length = identity.length();
        // Only the length is checked, so any string of 15, 16, 17 or 18 characters passes.
        if (length < 15 || length > 18) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean checkSms(String code) {
        if (TextUtils.isEmpty(code)) {
            return false;
        }
        // Accepts 4 to 6 characters inclusive, of any kind.
        if(code.length() < 4 || code.length() > 6) {
            return false;
        }
        return true;
    }

    /**
     * Returns 1, 0 or -1 by comparing dot-separated numeric parts from left to right. "1.10" vs
     * "1.9" stops at index 1 with diff 1 and gives 1; "1.2" vs "1.2.0" matches both shared parts,
     * and the extra 0 is not positive, so it gives 0. A non-numeric part throws
     * NumberFormatException.
     */
    public static int compareVersion(String version1, String version2) {
        if (version1.equals(version2)) {
            return 0;
        }

        String[] version1Array = version1.split("\\.");
        String[] version2Array = version2.split("\\.");
        int index = 0;

        int minLen = Math.min(version1Array.length, version2Array.length);
        int diff = 0;
        // diff is assigned inside the condition, so after the loop it holds the first nonzero
        // difference, or 0 if every shared part matched.
        while (index < minLen
                && (diff = Integer.parseInt(version1Array[index])
                - Integer.parseInt(version2Array[index])) == 0) {
            index++;
        }

        if (diff == 0) {
            for (int i = index; i < version1Array.length; i++) {
                if (Integer.parseInt(version1Array[i]) > 0) {
                    return 1;
                }
            }

            for (int i = index; i < version2Array.length; i++) {
                if (Integer.parseInt(version2Array[i]) > 0) {
                    return -1;
                }
            }

            return 0;
        } else {
            return diff > 0 ? 1 : -1;
        }
    }

    /**
     * String类型转换成Bitmap
     *
     * @param string String类型
     * @return bitmap
     */
    public static Bitmap stringToBitmap(String string) {
        // Returns null when decoding throws or when BitmapFactory cannot read the bytes.
        Bitmap bitmap = null;
        try {
            byte[] bitmapArray;
            // Everything up to the first comma is dropped, which strips a prefix such as
            // "data:image/png;base64,". With no comma, indexOf gives -1, the start index becomes 0
            // and the whole string is decoded.
            bitmapArray = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    /**
     * string to byte[]
     */
    public static byte[] stringToByte(String string) {
        byte[] bytes = null;
        // Uses the same comma rule as stringToBitmap, but invalid Base64 is not caught here, so
        // the IllegalArgumentException reaches the caller.
        bytes = Base64.decode(string.substring(string.indexOf(',') + 1), Base64.DEFAULT);

        return bytes;
    }

    /**
     * byte[] to file
     */
    public static void decoderBase64File(String base64Code, String targetPath)
            throws Exception {
        byte[] buffer = stringToByte(base64Code);
        // FileOutputStream creates the target file, or overwrites it, before the decoded bytes are
        // written.
        FileOutputStream out = new FileOutputStream(targetPath);
        out.write(buffer);
        out.close();
    }

    /**
     * Bitmap转换成String类型
     */
    public static String bitmaptoString(Bitmap bitmap) {
        String string = null;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect. Base64.DEFAULT wraps the output
        // in lines, which Base64.decode accepts, and the result has no comma prefix, so
        // stringToBitmap decodes it whole.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
        byte[] bytes = byteArrayOutputStream.toByteArray();
        string = Base64.encodeToString(bytes, Base64.DEFAULT);
        return string;
    }
}
