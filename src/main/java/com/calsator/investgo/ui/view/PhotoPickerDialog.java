/*
 * Bottom sheet that gets one picture as a local file path. The camera choice names a new file in
 * the external cache and hands it to the camera app through a FileProvider Uri; the album choice
 * asks any content picker for an image. onActivityResult turns either result into an absolute
 * path, copying picked content into a new cache file when needed, passes it to the listener if one
 * is set, and closes the sheet.
 */
package com.calsator.investgo.ui.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import butterknife.OnClick;

import com.calsator.investgo.R;
import com.calsator.investgo.util.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Bottom sheet offering the camera or the album. The photo taken, or a copy of the picture picked,
 * is a file in the app's external cache dir, and its path goes to the listener; then the sheet
 * closes. A cancelled pick closes the sheet without calling the listener.
 */
public class PhotoPickerDialog extends BottomDialogFragment {

    /**
     * These codes tell onActivityResult which of the two flows a result belongs to.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    private OnPhotoPickedListener listener;
    /**
     * Set in openCamera and read in onActivityResult; the camera writes into it, so its existence
     * shows whether a photo was saved.
     */
    private File cameraFile;

    public PhotoPickerDialog() {
        super(R.layout.dialog_photo_picker);
    }

    public static void show(FragmentManager fragmentManager, OnPhotoPickedListener listener) {
        PhotoPickerDialog dialog = new PhotoPickerDialog();
        dialog.listener = listener;
        dialog.show(fragmentManager, "PhotoPickerDialog");
    }

    /**
     * Opens this app's page in the system settings, e.g. to grant a permission denied for good.
     */
    public static void openAppSettings(Activity activity) {
        // The package Uri selects this app's own details page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    @OnClick({R.id.tvCamera, R.id.tvAlbum, R.id.tvCancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvCamera:
                openCamera();
                break;
            case R.id.tvAlbum:
                // GET_CONTENT with an image type lets any installed gallery or file picker answer
                // with a Uri.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                start(intent, REQUEST_ALBUM);
                break;
            case R.id.tvCancel:
                dismiss();
                break;
        }
    }

    private void openCamera() {
        Context context = requireContext();
        // Only a File object is made here; nothing is written until the camera saves.
        cameraFile = newCacheFile(context);
        // The authority is the package name plus .fileprovider; it has to match a FileProvider
        // declared for the app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app read and write the file behind this Uri so it can save the photo
        // there.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(intent, REQUEST_CAMERA);
    }

    private void start(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // With no app to handle the intent a message is shown and the sheet stays open.
            ToastUtils.showAppToast("没有可用的应用");
        }
    }

    private static File newCacheFile(Context context) {
        // Names differ for calls made in different milliseconds; no file is created on disk here.
        return new File(context.getExternalCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed request of either kind closes the sheet without a callback.
        if (resultCode != Activity.RESULT_OK) {
            dismiss();
            return;
        }
        String path = null;
        if (requestCode == REQUEST_CAMERA) {
            // A photo counts only if the camera actually wrote the file.
            if (cameraFile != null && cameraFile.exists()) path = cameraFile.getAbsolutePath();
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            // The picked Uri may come from any provider, so it is resolved or copied into a path.
            path = copyToCache(data.getData());
        }
        // A null path, from a missing photo or a failed copy, closes the sheet without calling the
        // listener.
        if (path != null && listener != null) listener.onPhotoPicked(path);
        dismiss();
    }

    /**
     * A file Uri is used where it is; any other is copied into the cache dir. Gives null when the
     * picture cannot be read.
     */
    private String copyToCache(Uri uri) {
        // A file Uri already names a readable path, so no copy is made.
        if ("file".equals(uri.getScheme())) return uri.getPath();
        Context context = requireContext();
        File file = newCacheFile(context);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // A null stream from the resolver means nothing can be read, so no path is given.
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            int read;
            // Copies in 8 KB chunks until read returns -1; each write uses only the bytes just
            // read, e.g. 3000 in a short last chunk.
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            // Both streams are closed by try-with-resources; any read or write error gives null.
            return null;
        }
    }

    public interface OnPhotoPickedListener {
        void onPhotoPicked(String path);
    }
}
