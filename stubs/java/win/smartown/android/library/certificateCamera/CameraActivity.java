// Stand-in for the certificate camera (win.smartown.android.library.certificateCamera): takes one photo with the system camera into getCropFile(), then calls showSubmit().
package win.smartown.android.library.certificateCamera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    private static final int REQUEST_PHOTO = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_PHOTO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PHOTO) return;
        if (resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            finish();
            return;
        }
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        try (FileOutputStream out = new FileOutputStream(getCropFile())) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            finish();
            return;
        }
        if (showSubmit()) {
            setResult(20, new Intent().putExtra("result", getCropFile().getPath()));
            finish();
        }
    }

    /** Called when the photo is taken; true lets this screen return it (result code 20), false leaves that to the subclass. */
    protected boolean showSubmit() {
        return true;
    }

    protected File getCropFile() {
        return new File(getCacheDir(), "certificate.jpg");
    }

    /** The photo path that a result intent of this screen carries. */
    public static String getResult(Intent data) {
        return data == null ? null : data.getStringExtra("result");
    }
}
