/*
 * Starts the system picker once in onCreate, then in onActivityResult answers with the merged uri
 * list and finishes. The caller's maximum count and earlier picks travel in the starting Intent
 * and are read again when the answer arrives.
 */
package photopicker.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;

/**
 * 图片选择：交给系统的图片选择界面（ACTION_GET_CONTENT，没有时 ACTION_PICK）从设备的相册里选图，
 * 选中的图片 uri 以字符串列表放在结果的 {@link #EXTRA_SELECTED_IMAGES} 里返回（先前已选的排在前面，总数不超过上限）。
 * 本身没有界面；拍照不提供。
 */
public class BGAPhotoPickerActivity extends Activity {

    public static final String EXTRA_SELECTED_IMAGES = "EXTRA_SELECTED_IMAGES";
    private static final String EXTRA_MAX_CHOOSE_COUNT = "EXTRA_MAX_CHOOSE_COUNT";
    private static final int REQUEST_PICK = 1;

    /**
     * Packs the maximum count and the earlier selection into the starting Intent.
     */
    public static Intent newIntent(Context context, File imageDir, int maxChooseCount, ArrayList<String> selectedImages, boolean takePhotoEnabled) {
        Intent intent = new Intent(context, BGAPhotoPickerActivity.class);
        intent.putExtra(EXTRA_MAX_CHOOSE_COUNT, maxChooseCount);
        intent.putStringArrayListExtra(EXTRA_SELECTED_IMAGES, selectedImages);
        return intent;
    }

    /** 从结果 Intent 里取出选中的图片 uri */
    public static ArrayList<String> getSelectedImages(Intent data) {
        // Null data, or data without the list, gives a new empty list, so callers need no null
        // check.
        ArrayList<String> images = data == null ? null : data.getStringArrayListExtra(EXTRA_SELECTED_IMAGES);
        return images == null ? new ArrayList<>() : images;
    }

    private int maxCount() {
        // A missing or below-1 count becomes 1: 0 and -3 both give 1, while 9 stays 9.
        return Math.max(1, getIntent().getIntExtra(EXTRA_MAX_CHOOSE_COUNT, 1));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the activity is re-created, the picker was already launched and its result still
        // arrives in onActivityResult, so it is not started a second time.
        if (savedInstanceState != null) return;
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        // Multiple choice is requested only when more than one image is allowed. The picker may
        // still return more than fit, and add trims the extra.
        if (maxCount() > 1) pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        try {
            startActivityForResult(pick, REQUEST_PICK);
        } catch (ActivityNotFoundException e) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_PICK);
            } catch (ActivityNotFoundException e2) {
                setResult(RESULT_CANCELED);
                finish();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_PICK) return;
        // A cancel or empty data gives RESULT_CANCELED with no list, so the earlier selection is
        // not sent back.
        if (resultCode != RESULT_OK || data == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Starts from a copy of the caller's earlier picks, so new ones are added after them.
        ArrayList<String> images = new ArrayList<>(getSelectedImages(getIntent()));
        ClipData clip = data.getClipData();
        // Several picks arrive as ClipData, and a single pick arrives through getData.
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) add(images, clip.getItemAt(i).getUri());
        } else {
            add(images, data.getData());
        }
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_SELECTED_IMAGES, images));
        finish();
    }

    private void add(ArrayList<String> images, Uri uri) {
        // Skips null, duplicates and anything past the cap. With a maximum of 3 and two earlier
        // picks, choosing three more adds only the first new one.
        if (uri != null && images.size() < maxCount() && !images.contains(uri.toString())) images.add(uri.toString());
    }
}
