/*
 * Lets a logged-in member publish a supply or wanted entry with a name, a description and an
 * optional image. Tapping the empty image opens a chooser that starts a photo pick with request
 * code 1. Its result starts a crop, and request code 2 is handled as the crop result, which is
 * saved, compressed and uploaded. The server path of the uploaded image is kept in imagePath. The
 * publish button checks the fields and then sends the entry type, name, description, image path
 * and account id. Both requests show dialog 0 while they run, and a publish with status "0" resets
 * the form.
 */
package com.priritra.app769499575441a3e5b9228093c82eba57.app.supply.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.priritra.app769499575441a3e5b9228093c82eba57.Constants;
import com.priritra.app769499575441a3e5b9228093c82eba57.Globals;
import com.priritra.app769499575441a3e5b9228093c82eba57.R;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.ActivityJumper;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.activity.SimpleTextWatcher;
import com.priritra.app769499575441a3e5b9228093c82eba57.app.fragment.MainBaseFragment;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.AppModelHttpClient;
import com.priritra.app769499575441a3e5b9228093c82eba57.net.respHandler.SimpleJsonHttpResponseHandler;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CommonUtils;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.CompressUtils;
import com.priritra.app769499575441a3e5b9228093c82eba57.util.UploadImage;
import com.priritra.view.LimitedEditText;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.io.File;

import org.json.JSONObject;

public class PublishSupplyFragment extends MainBaseFragment implements
        View.OnClickListener {
    private RadioGroup radioGroup;
    private EditText productNameEdit;
    private LimitedEditText contentDescEdit;
    private Button publishBtn;
    private ImageView productImage;
    private Button delBtn;
    /**
     * File path of the picked photo, set while handling request 1; the request 2 branch takes the
     * file suffix from it.
     */
    private String path;
    /**
     * Server path of the uploaded image, or null when there is none. While it is non-null, tapping
     * the image does not start a new pick, and publishing sends it.
     */
    private String imagePath;

    /**
     * Returns false after a toast at the first rule that fails: not logged in (which also opens
     * login), then the product name, then the description.
     */
    private boolean check() {
        if (!Globals.preferencesUtils.isMemberUserLogin()) {
            getRealActivity().showShortToast(R.string.not_login);

            ActivityJumper.jumpToLoginActivity(getActivity());

            return false;
        }

        // Examples: "abc" without Chinese fails (length 3) and "abcd" passes. " ab " also passes,
        // because that branch counts the spaces. A two-character Chinese name passes. Empty or
        // all-space text takes the second branch and fails, since its trimmed length is 0.
        String productNameStr = productNameEdit.getText().toString();

        // non-empty text without Chinese needs at least 4 chars, otherwise at least 2 besides
        // the spaces around it
        if (!"".equals(productNameStr.trim()) && !CommonUtils.containsChinese(productNameStr)
                ? productNameStr.length() < 4 : productNameStr.trim().length() < 2) {
            getRealActivity().showShortToast(R.string.please_input_product_name_correctly);

            return false;
        }

        String contentDescStr = contentDescEdit.getText();

        // The description is checked by the same rules as the name.
        if (!"".equals(contentDescStr.trim()) && !CommonUtils.containsChinese(contentDescStr)
                ? contentDescStr.length() < 4 : contentDescStr.trim().length() < 2) {
            getRealActivity().showShortToast(R.string.please_input_content_desc_correctly);

            return false;
        }

        return true;
    }

    private void doPublish() {
        if (check()) {
            // The supply radio maps to "0"; any other checked button, or none (id -1), maps to
            // "1".
            String productType = (radioGroup.getCheckedRadioButtonId() == R.id.supplyRadio ? "0"
                    : "1");
            String productName = productNameEdit.getText().toString();
            String productDesc = contentDescEdit.getText();
            // With no uploaded image an empty string is sent instead of null.
            String imagePathStr = (imagePath == null ? "" : imagePath);

            AppModelHttpClient
                    .publishSupply(productType, productName, productDesc,
                            imagePathStr,
                            Globals.preferencesUtils.getMemberUserAccountId(),
                            publishHandler);
        }
    }

    /**
     * Handles the publish request; onStart and onFinish show and dismiss dialog 0 around it.
     */
    private AsyncHttpResponseHandler publishHandler = new SimpleJsonHttpResponseHandler() {
        @Override
        public void onFailure(Throwable t, String error) {
            super.onFailure(t, error);

            getRealActivity().showShortToast(R.string.publish_supply_fail);
        }

        @Override
        public void onFinish() {
            getRealActivity().dismissDialog(0);
        }

        @Override
        public void onStart() {
            getRealActivity().showDialog(0);
        }

        @Override
        public void onSuccess(JSONObject json) {
            super.onSuccess(json);

            // The server message is shown with a refresh hint whatever the status is.
            getRealActivity().showShortToast(
                    json.optString("message")
                            + getString(R.string.refresh_supply_to_watch));

            // Status "0" means the entry was published: the form goes back to its defaults, the
            // supply radio and no image.
            if (json.optString("status").equals("0")) {
                radioGroup.check(R.id.supplyRadio);
                productNameEdit.getText().clear();
                productImage.setImageBitmap(null);
                delBtn.setVisibility(View.GONE);
                imagePath = null;
                contentDescEdit.setText("");
            }
        }
    };

    public static Fragment newInstance() {
        return new PublishSupplyFragment();
    }

    /**
     * 选择照片
     */
    private void showSelectPhotoDialog() {
        // A one-item chooser; choosing it starts the photo pick with request code 1, which
        // onActivityResult handles.
        String[] choice = new String[]{getString(R.string.select_photo)};
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setItems(choice, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ActivityJumper.jumpToSelectPhoto(getActivity(), 1);
            }
        }).setNegativeButton(android.R.string.cancel, null).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            UploadImage uploadImage = new UploadImage(getActivity());
            ContentResolver contentResolver = getActivity()
                    .getContentResolver();
            Uri originalUri = data.getData();

            // The picked Uri is queried for its "_data" column to get a file path. Cropping starts
            // only when that path is non-empty; a missing row, a missing column or an empty path
            // each show the select-photo-fail toast.
            if (requestCode == 1) { // 相册选择
                Cursor cursor = contentResolver.query(originalUri, null, null,
                        null, null);

                try {
                    if (cursor != null && cursor.moveToFirst()) {
                        int idx = cursor.getColumnIndex("_data");

                        if (idx != -1) {
                            path = cursor.getString(idx);

                            if (!TextUtils.isEmpty(path)) {
                                uploadImage.startCropPicture(originalUri);
                            } else {
                                uploadImage.getActivityContext().showShortToast(
                                        R.string.select_photo_fail);
                            }
                        } else {
                            uploadImage.getActivityContext().showShortToast(
                                    R.string.select_photo_fail);
                        }
                    } else {
                        uploadImage.getActivityContext().showShortToast(
                                R.string.select_photo_fail);
                    }
                } finally {
                    // The finally block closes the cursor on every path, including when an
                    // exception is thrown.
                    if (cursor != null) {
                        cursor.close();
                    }
                }

            } else if (requestCode == 2) { // 裁剪后
                // This branch uses path from the earlier request 1 result. The suffix is the text
                // after the last dot, so "/x/img.photo.jpg" gives "jpg". A name without a dot
                // gives the whole name, because lastIndexOf returns -1 and substring then starts
                // at 0.
                File f = new File(path);
                String name = f.getName();
                String suffix = name.substring(name.lastIndexOf(".") + 1, name.length());
                // 裁剪后的照片
                String fileName = "Temporary-image";
                // The crop is saved under the fixed name, and createCompressPath builds the upload
                // file's path from that same name.
                uploadImage.saveCropPicture(data, fileName, suffix);
                // 获取最终上传文件
                String p = CompressUtils.createCompressPath(fileName);

                uploadImage.upLoadImage(p, Constants.APP_ACCOUNT_PRODUCT_IMAGE_UPLOAD,
                        imageUploadHandler);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.productImage:
                // While an image is set, tapping it does nothing; the delete button has to clear
                // it first.
                if (imagePath == null) {
                    showSelectPhotoDialog();
                }

                break;

            case R.id.delBtn:
                // 删除图片
                productImage.setImageBitmap(null);
                delBtn.setVisibility(View.GONE);
                // With imagePath cleared, the next tap can pick a photo again, and publishing
                // sends an empty image path.
                imagePath = null;
                break;

            case R.id.publishBtn:
                doPublish();

                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.publish_supply, container, false);

        radioGroup = (RadioGroup) root.findViewById(R.id.radioGroup);
        productNameEdit = (EditText) root.findViewById(R.id.productNameEdit);
        // Chinese text is limited to 20 characters and other text to 40. A new filter only limits
        // later input, so text already over 20 is cut from the front: 25 characters lose their
        // first 5.
        productNameEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (CommonUtils.containsChinese(s.toString())) {
                    productNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

                    if (s.length() > 20) {
                        s.delete(0, s.length() - 20);
                    }
                } else {
                    productNameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(40)});
                }
            }
        });

        contentDescEdit = (LimitedEditText) root
                .findViewById(R.id.contentDescEdit);
        productImage = (ImageView) root.findViewById(R.id.productImage);
        productImage.setOnClickListener(this);
        delBtn = (Button) root.findViewById(R.id.delBtn);
        delBtn.setOnClickListener(this);
        publishBtn = (Button) root.findViewById(R.id.publishBtn);
        publishBtn.setOnClickListener(this);

        // When the view is rebuilt, an image that was already uploaded is shown again along with
        // its delete button.
        if (imagePath != null) {
            Globals.imageLoader.displayImage(imagePath, productImage);
            delBtn.setVisibility(View.VISIBLE);
        }

        return root;
    }

    /**
     * Handles the image upload; it shows and dismisses dialog 0 in the same way as publishHandler.
     */
    private AsyncHttpResponseHandler imageUploadHandler = new SimpleJsonHttpResponseHandler() {
        @Override
        public void onFailure(Throwable t, String error) {
            super.onFailure(t, error);

            getRealActivity().showShortToast(R.string.upload_image_fail);
        }

        @Override
        public void onFinish() {
            getRealActivity().dismissDialog(0);
        }

        @Override
        public void onStart() {
            getRealActivity().showDialog(0);
        }

        @Override
        public void onSuccess(JSONObject json) {
            super.onSuccess(json);

            // A status other than "0" is a refused upload: its message shows and no path is kept.
            if (!json.optString("status").equals("0")) {
                getRealActivity().showShortToast(json.optString("message"));
                return;
            }

            getRealActivity().showShortToast(R.string.upload_image_success);

            // On success the server's "message" is the uploaded image path. The preview and
            // delete button appear only when it is non-empty.
            imagePath = json.optString("message");

            if (!TextUtils.isEmpty(imagePath)) {
                Globals.imageLoader.displayImage(imagePath, productImage);
                delBtn.setVisibility(View.VISIBLE);
            }
        }
    };
}
