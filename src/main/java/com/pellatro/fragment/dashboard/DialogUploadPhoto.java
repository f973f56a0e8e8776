/*
 * Lets the advisor replace the profile photo from the gallery or the camera, and uploads it as a
 * multipart request to the rest service. Both result launchers feed the upload overloads: a camera
 * bitmap is first written as a JPEG cache file, so both paths end in the Uri overload. On success
 * a PhotoEditedEvent carrying the local Uri is posted on the default EventBus and the dialog
 * closes. On failure a toast shows the error. Each request is tagged with requestTag and cancelled
 * in onDestroy.
 */
package com.pellatro.fragment.dashboard;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pellatro.ZodiacApplication;
import com.pellatro.data.network.retrofit.CancelableCallback;
import com.pellatro.databinding.DialogUploadPhotoBinding;
import com.pellatro.model.BaseResponse;
import com.pellatro.model.Secret;
import com.pellatro.model.UploadAdvisorAvatarResponse;
import com.pellatro.util.RetrofitUtil;
import com.pellatro.util.events.PhotoEditedEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * The advisor's new profile photo, taken with the camera or picked from the gallery: it is sent
 * to upload-avatar (for the brand given) and then posted as PhotoEditedEvent.
 */
public class DialogUploadPhoto extends DialogFragment {

    /**
     * Key for the brand id that newInstance stores and the upload sends as the brand_id part.
     */
    private static final String ARG_BRAND_ID = "brand_id";

    /**
     * Tag object shared by every upload callback of this dialog instance, so onDestroy can cancel
     * all of that instance's requests through it.
     */
    private final Object requestTag = new Object();

    /**
     * Registered in field initializers, during construction, because result launchers must be
     * registered before the fragment is created. GetContent returns the picked Uri, or null when
     * the picker is cancelled.
     */
    private final ActivityResultLauncher<String> gallery =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::upload);
    /**
     * TakePicturePreview returns a small Bitmap, or null on cancel. The method reference resolves
     * to the Bitmap overload by its parameter type.
     */
    private final ActivityResultLauncher<Void> camera =
            registerForActivityResult(new ActivityResultContracts.TakePicturePreview(), this::upload);

    public static DialogUploadPhoto newInstance(int brandId) {
        DialogUploadPhoto dialog = new DialogUploadPhoto();
        Bundle args = new Bundle();
        args.putInt(ARG_BRAND_ID, brandId);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        DialogUploadPhotoBinding binding = DialogUploadPhotoBinding.inflate(inflater, container, false);
        // The MIME filter limits the picker to images of any format.
        binding.buttonChooseFromGallery.setOnClickListener(v -> gallery.launch("image/*"));
        // TakePicturePreview takes no input, hence null.
        binding.buttonTakePhoto.setOnClickListener(v -> camera.launch(null));
        binding.textCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        // Cancels the requests tagged with this dialog's requestTag that are still pending.
        CancelableCallback.cancel(requestTag);
        super.onDestroy();
    }

    /** The camera's picture, kept as a file in the cache, is uploaded like a picked one. */
    private void upload(@Nullable Bitmap photo) {
        // Null means the camera was closed without a picture, so nothing is uploaded.
        if (photo == null) return;
        // The file name is fixed, so each new camera photo overwrites the previous file in the
        // cache directory.
        File file = new File(requireContext().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on JPEG's 0 to 100 scale.
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Toast.makeText(requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            return;
        }
        // From here the file Uri takes the same path as a gallery pick.
        upload(Uri.fromFile(file));
    }

    private void upload(@Nullable Uri uri) {
        // Null when the gallery picker was cancelled.
        if (uri == null) return;
        Secret secret = new Secret();
        Map<String, RequestBody> parts = new HashMap<>();
        parts.put("auth", RetrofitUtil.toRequestBody(secret.getAuth()));
        parts.put("secret", RetrofitUtil.toRequestBody(secret.getSecret()));
        // The brand id is sent as decimal text; for example, 7 becomes the part "7".
        parts.put("brand_id", RetrofitUtil.toRequestBody(String.valueOf(requireArguments().getInt(ARG_BRAND_ID))));
        ZodiacApplication.get().getRestService()
                .uploadAvatar(parts, RetrofitUtil.prepareFilePart(requireContext(), "avatar", uri))
                .enqueue(new CancelableCallback<BaseResponse<UploadAdvisorAvatarResponse>>(requestTag) {
                    @Override
                    public void onResponse(BaseResponse<UploadAdvisorAvatarResponse> response) {
                        // The event carries the local Uri the photo was read from, not anything
                        // taken from the response.
                        EventBus.getDefault().post(new PhotoEditedEvent(uri));
                        // Allows state loss because the response can arrive after the host has
                        // saved its state.
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Uses the application context because the dialog may no longer be
                        // attached when the error arrives.
                        Toast.makeText(ZodiacApplication.get(), throwable.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
