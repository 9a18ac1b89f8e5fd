/*
 * Runs a screen for editing the cached user profile and sending it to the server. onCreate fills
 * each row from UserUtils.getUserInfo and builds the birthday, gender, height and weight pickers
 * from those values; each picker writes its choice back into its row as display text. The avatar
 * row starts a chain of activity results: camera (2) or gallery (1) leads to crop (3), and the
 * crop result is decoded into the row and sets imageCropped. On submit, saveUserInfo reads the
 * rows back into a UserInfo, calls DcHttpUtils.modifyUserInfo with or without the cropped file,
 * and on success saves the profile locally and finishes.
 */
package com.sellevan.fitness.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import unnamed.OptionsPickerBuilder;
import unnamed.OptionsPickerView;
import unnamed.TimePickerBuilder;
import unnamed.TimePickerView;

import com.google.gson.Gson;
import com.sellevan.fitness.R;
import com.sellevan.fitness.dc.DcHttpUtils;
import com.sellevan.fitness.dc.DcResponseCallback;
import com.sellevan.fitness.devdatas.JsonBean;
import com.sellevan.fitness.entities.UserInfo;
import com.sellevan.fitness.databinding.UserInfoBinding;
import com.sellevan.fitness.dialog.ActionSheet;
import com.sellevan.fitness.listener.ItemClickCallback;
import com.sellevan.fitness.listener.SubmitCallback;
import unnamed.AssetReader;
import com.sellevan.fitness.utils.DialogUtils;
import com.sellevan.fitness.utils.DimenUtils;
import com.sellevan.fitness.utils.LogUtil;
import com.sellevan.fitness.utils.TimeFormatter;
import com.sellevan.fitness.utils.UserUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MultipartBody;

import org.json.JSONArray;

/**
 * 个人信息
 */
public class UserInfoActivity extends BaseActivity implements SubmitCallback {

    /**
     * Set once in onCreate. Every row value that saveUserInfo reads back comes from this binding,
     * so the rows act as the only store of edits until submit.
     */
    private UserInfoBinding binding;
    /**
     * Becomes true only after the crop result is decoded into the avatar row. submitUserInfo needs
     * it, together with a non-null imageUri, before it uploads an image.
     */
    private boolean imageCropped = false;
    private ActionSheet photoSourceDialog; // 选择系统图片源或拍照
    /**
     * Labels for the avatar action sheet, added in this order. The sheet reports a position to
     * onAvatarSourceSelected, which maps 1 to the camera and 2 to the gallery.
     */
    private int[] sourceLabelIds = {R.string.camera, R.string.simple_system_album};
    /**
     * Written by checkPermissions and onRequestPermissionsResult. When it is false, a click on the
     * avatar row shows a toast and closes the activity instead of opening the photo sheet.
     */
    private boolean permissionsGranted = false;
    /**
     * Filled with 120..220 by showHeightPicker, so a picker index i stands for i + 120
     * centimetres.
     */
    private ArrayList<Integer> heightOptions = new ArrayList<>();
    /**
     * Filled with 35..225 by showWeightPicker, so a picker index i stands for i + 35 kilograms.
     */
    private ArrayList<Integer> weightOptions = new ArrayList<>();
    /**
     * Holds the male and female labels in that order. The gender picker's selected index is looked
     * up here to get the row text.
     */
    private ArrayList<String> genderOptions = new ArrayList<>();
    private TimePickerView birthdayPicker; // 出生日期选择器
    private OptionsPickerView heightPicker; // 身高选择器
    private OptionsPickerView weightPicker; // 体重选择器
    private OptionsPickerView genderPicker; // 性别选择器

    private OptionsPickerView addressPicker; // 地址选择器
    /**
     * Top level of three parallel lists that loadAddressData fills in the same loop.
     * provinces.get(p), cityOptions.get(p) and districtOptions.get(p) all describe the same
     * province.
     */
    private List<JsonBean> provinces = new ArrayList<>(); // 省份列表
    /**
     * cityOptions.get(p).get(c) is the name of city c in province p.
     */
    private ArrayList<ArrayList<String>> cityOptions = new ArrayList<>(); // 子地址列表
    /**
     * districtOptions.get(p).get(c) is the district list of city c in province p, kept parallel to
     * cityOptions.
     */
    private ArrayList<ArrayList<ArrayList<String>>> districtOptions = new ArrayList<>(); // 区县信息
    private boolean dataLoaded = false; // 地址数据是否加载
    /**
     * -1 means the cached address had no match at this level in province_older.json.
     */
    private int provinceIndex = -1;
    /**
     * Index of the cached city within provinces.get(provinceIndex); set only when the province
     * also matched.
     */
    private int cityIndex = -1;
    /**
     * Index of the cached district within the matched city. The address picker preselects only
     * when all three indices are set.
     */
    private int districtIndex = -1;

    /**
     * Created by takePhoto before the camera starts. onActivityResult reads it back for request 2,
     * so it must still hold the same file when the camera returns.
     */
    private File photoFile; // 拍照产生的文件
    /**
     * Set by cropImage to a fixed file under external storage. It is both the crop output that
     * request 3 decodes and the path that submitUserInfo uploads.
     */
    private Uri imageUri;
    /**
     * Filled by checkPermissions with only the permissions not yet granted, then passed to
     * requestPermissions.
     */
    private List<String> pendingPermissions; // 待申请的权限列表

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run before setContentLayout, because getBinding returns what that
        // call inflated.
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.user_info, R.string.user_info);

        binding = (UserInfoBinding) getBinding();
        // Passes this activity as the SubmitCallback, so the done button leads to submitUserInfo.
        setSubmitButton(this, getString(R.string.done));
        binding.avatarItem.setUserInfoItemClickCallback(avatarClickListener);
        binding.nicknameItem.setUserInfoItemClickCallback(nicknameClickListener);
        binding.genderItem.setUserInfoItemClickCallback(genderClickListener);
        binding.birthdayItem.setUserInfoItemClickCallback(birthdayClickListener);
        binding.heightItem.setUserInfoItemClickCallback(heightClickListener);
        binding.weightItem.setUserInfoItemClickCallback(weightClickListener);
        binding.addressItem.setUserInfoItemClickCallback(addressClickListener);


        // These hold the cached values as they will be shown. They are passed to the picker
        // builders at the end so each picker opens on the stored value; null or 0 means unset.
        String bindingGenderVal = null;
        String bindingBirthdayVal = null;
        int bindingHeightVal = 0;
        int bindingWeightVal = 0;

        // 赋初值
        UserInfo userInfo = UserUtils.getUserInfo(this);
        // With no cached profile every row stays empty, and each picker opens on its own default.
        if (userInfo != null) {
            if (!UserUtils.isEmpty(userInfo.getAvatarUrl())) {
                binding.avatarItem.setImage(userInfo.getAvatarUrl());
            }
            if (!UserUtils.isEmpty(userInfo.getNickName())) {
                binding.nicknameItem.setValue(userInfo.getNickName());
            }
            // Gender 0 is treated as unset. Any other code is turned into a label, and
            // showGenderPicker later matches that label against genderOptions.
            if (userInfo.getGender() != 0) {
                bindingGenderVal = UserUtils.genderLabel(this, userInfo.getGender());
                binding.genderItem.setValue(bindingGenderVal);
            }
            if (userInfo.getBirthday() != null) {
                bindingBirthdayVal = TimeFormatter.formatDate(userInfo.getBirthday());
                binding.birthdayItem.setValue(bindingBirthdayVal);
            }
            // The address row shows province, city and district joined by single spaces only when
            // all three are present. saveUserInfo splits on that same space and needs exactly
            // three parts.
            if (!UserUtils.isEmpty(userInfo.getProvince()) && !UserUtils.isEmpty(userInfo.getCity()) && !UserUtils.isEmpty(userInfo.getDistrict())) {
                binding.addressItem.setValue(userInfo.getProvince() + " " + userInfo.getCity() + " " + userInfo.getDistrict());
            }
            if (!UserUtils.isEmpty(userInfo.getAddress())) {
                binding.addressItem.setDetail(userInfo.getAddress());
            }
            // Height and weight are unset (null) until the user gives them.
            if (userInfo.getHeight() != null && userInfo.getHeight() > 0) {
                bindingHeightVal = userInfo.getHeight();
                binding.heightItem.setValue(bindingHeightVal + getString(R.string.centimeter));
            }
            if (userInfo.getWeight() != null && userInfo.getWeight() > 0) {
                // Weight is stored in tenths of a kilogram. Integer division shows whole
                // kilograms, so a stored 655 shows as 65 kg.
                bindingWeightVal = userInfo.getWeight() / 10;
                binding.weightItem.setValue(bindingWeightVal + getString(R.string.kilogram));
            }
            // The detail text field is filled from the same address as the address row's detail.
            // It is this field that saveUserInfo writes last.
            binding.addressDetail.setText(userInfo.getAddress());
        }
        // Every picker except the address picker is built here from the loaded values. The address
        // picker waits for the first click because it needs province_older.json.
        showBirthdayPicker(bindingBirthdayVal);
        showGenderPicker(bindingGenderVal);
        showHeightPicker(bindingHeightVal);
        showWeightPicker(bindingWeightVal);
        // The permission request starts as soon as the screen opens, so the answer is usually
        // known before the avatar row is tapped.
        checkPermissions();
    }

    private ItemClickCallback avatarClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            // Without camera and storage permission the screen is closed rather than left in a
            // state where the photo flow cannot work.
            if (!permissionsGranted) {
                Toast.makeText(UserInfoActivity.this, R.string.permission_denied, Toast.LENGTH_LONG).show();
                finish();
                return;
            }
            // The sheet is built on the first tap and reused afterwards, so its items are added
            // only once.
            if (photoSourceDialog == null) {
                photoSourceDialog = new ActionSheet(UserInfoActivity.this);
                photoSourceDialog.builder();
                // Back cannot dismiss the sheet, but a touch outside it still closes it.
                photoSourceDialog.setCancelable(false);
                photoSourceDialog.setCanceledOnTouchOutside(true);
                for (int i = 0; i < sourceLabelIds.length; i++) {
                    photoSourceDialog.addSheetItem(getString(sourceLabelIds[i]), ActionSheet.SheetColor.Black, new ActionSheet.OnSheetItemClickListener() {
                        @Override
                        public void onClick(int position) {
                            onAvatarSourceSelected(position);
                        }
                    });
                }
            }
            photoSourceDialog.show();
        }
    };

    private ItemClickCallback nicknameClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            // The nickname is edited in place in its row; saveUserInfo reads whatever text the row
            // holds at submit.
            binding.nicknameItem.editValue();
        }
    };

    private ItemClickCallback genderClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            // The pickers are built in onCreate, so the null checks only guard against a tap
            // arriving before that has happened.
            if (genderPicker != null) {
                genderPicker.show();
            }
        }
    };

    private ItemClickCallback birthdayClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            if (birthdayPicker != null) {
                birthdayPicker.show();
            }
        }
    };

    private ItemClickCallback heightClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            if (heightPicker != null) {
                heightPicker.show();
            }
        }
    };

    private ItemClickCallback weightClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
        }

        @Override
        public void onItemClick(View v) {
            if (weightPicker != null) {
                weightPicker.show();
            }
        }
    };

    private ItemClickCallback addressClickListener = new ItemClickCallback() {
        @Override
        public void onDetailClick(View v) {
            // The detail area of the address row edits the free-text address in place; the picker
            // is not involved.
            binding.addressItem.editDetail();
        }

        @Override
        public void onItemClick(View v) {
            // The address file is parsed lazily here rather than in onCreate. The picker is then
            // built on the first tap only, with the lists and indices that were filled at that
            // point.
            if (!dataLoaded) {
                loadAddressData();
            }
            if (addressPicker == null) {
                showAddressPicker();
            }
            addressPicker.show();
        }
    };

    private void checkPermissions() {
        // Below API 23 permissions are granted at install time, so no runtime request is needed.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionsGranted = true;
            return;
        }
        pendingPermissions = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.CAMERA);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            pendingPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        if (pendingPermissions.size() != 0) {
            // Request code 4 is not checked in onRequestPermissionsResult, which handles any
            // result the same way.
            requestPermissions(pendingPermissions.toArray(new String[pendingPermissions.size()]), 4);
        } else {
            permissionsGranted = true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied entry clears the flag and stops. If every entry is granted, or the result
        // array is empty, the loop finds no denial and the flag becomes true.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogUtil.verbose("test", Arrays.toString(grantResults));
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                permissionsGranted = false;
                return;
            }
        }
        permissionsGranted = true;
    }

    @Override
    public void submitUserInfo() {

        // An image is uploaded only when a crop has produced a file. setResult(RESULT_OK) is set
        // before the request completes; saveUserInfo may also set it when the nickname changed.
        if (imageUri != null && imageCropped) {
            saveUserInfo(imageUri.getPath(), true);
            setResult(RESULT_OK);
        } else {
            saveUserInfo(null, false);
        }
    }

    private void takePhoto() {
        // The file name is the current time in milliseconds, so each capture gets a new file in
        // the root of external storage.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(), System.currentTimeMillis() + ".jpg");
        Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From API 24 a content URI from the app's FileProvider is given to the camera with write
        // permission. Older versions get a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            takeIntent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri contentUri = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", photoFile);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            LogUtil.info("ZY", contentUri.toString() + ";" + getPackageName());
        } else {
            Uri uriFromFile = Uri.fromFile(photoFile);
            takeIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriFromFile);
        }
        // Request code 2 routes the camera result to the branch that crops photoFile.
        startActivityForResult(takeIntent, 2);
    }

    private void pickImage() {
        // 选择图片
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        String[] imgpath = new String[]{"image/jpg", "image/jpeg", "image/png"};
        intent.putExtra(Intent.EXTRA_MIME_TYPES, imgpath);
        // Request code 1 routes the chosen image's URI straight to cropImage.
        startActivityForResult(intent, 1);
    }

    /**
     * Flattens the parsed province tree into the parallel city and district lists the picker
     * needs. In the same pass it finds the indices of the cached province, city and district. A
     * level that has no matching name keeps its index at -1.
     */
    private void loadAddressData() {
        AssetReader reader = new AssetReader();
        String JsonData = reader.read(UserInfoActivity.this, "province_older.json");//获取assets目录下的json文件数据
        // A parse failure gives an empty or partial list rather than an exception, so the loops
        // below may run zero times.
        ArrayList<JsonBean> jsonBean = parseAddressJson(JsonData);
        provinces = jsonBean;
        UserInfo userInfo = UserUtils.getUserInfo(this);
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // The last province whose name equals the cached one wins. City matching below is tied
            // to that index, so a city is searched only inside the matched province.
            if (userInfo != null && userInfo.getProvince() != null && userInfo.getProvince().equals(jsonBean.get(i).getName())) {
                provinceIndex = i;
            }
            ArrayList<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> districtList = new ArrayList<>();//该省的所有地区列表（第三级）
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(c).getName();
                // The city must match by name and belong to the matched province before its
                // districts are searched. A city with the same name in another province is
                // therefore ignored.
                if (provinceIndex == i && userInfo != null && !UserUtils.isEmpty(cityName) && cityName.equals(userInfo.getCity())) {
                    cityIndex = c;
                    for (int j = 0; j < jsonBean.get(i).getCityList().get(c).getArea().size(); j++) {
                        if (userInfo.getDistrict() != null && userInfo.getDistrict().equals(jsonBean.get(i).getCityList().get(c).getArea().get(j))) {
                            districtIndex = j;
                        }
                    }
                }
                cityList.add(cityName);//添加城市
                ArrayList<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // A fresh list is added per city, so the picker data does not share the JsonBean's
                // own area list.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                districtList.add(city_AreaList);//添加该省所有地区数据
            }
            cityOptions.add(cityList);
            districtOptions.add(districtList);
        }
    }

    private void showAddressPicker() {
        // The listener turns the three selected positions back into names and joins them with
        // spaces. Empty levels become empty strings, so a province with no cities yields "Name  "
        // with two trailing spaces.
        OptionsPickerBuilder pickBuilder = new OptionsPickerBuilder(UserInfoActivity.this, new OptionsPickerBuilder.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = (provinces.size() > 0 ? provinces.get(options1).getPickerViewText() : "")
                        + " " +
                        ((cityOptions.size() > 0 && cityOptions.get(options1).size() > 0) ? cityOptions.get(options1).get(options2) : "")
                        + " " +
                        ((cityOptions.size() > 0 && districtOptions.get(options1).size() > 0 && districtOptions.get(options1).get(options2).size() > 0) ? districtOptions.get(options1).get(options2).get(options3) : "");
                binding.addressItem.setValue(tx);
            }
        });
        pickBuilder.setTitleText("城市选择");
        pickBuilder.setSubmitColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setTitleBgColor(getResources().getColor(R.color.colorPrimary_cube_mi_light));
        pickBuilder.setTitleColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setOutSideCancelable(false);
        pickBuilder.setOutSideColor(Color.parseColor("#88000000"));
        pickBuilder.setCancelColor(getResources().getColor(R.color.text_light));
        pickBuilder.setTextColorOut(getResources().getColor(R.color.text_light));
        pickBuilder.setTitleSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_title_small)));
        pickBuilder.setContentTextSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_content)));
        pickBuilder.setTextColorCenter(getResources().getColor(R.color.colorAccent));
        pickBuilder.setDividerColor(getResources().getColor(R.color.divider_default));
        pickBuilder.setBgColor(getResources().getColor(R.color.dialog_background));
        pickBuilder.isDialog(true);
        pickBuilder.setLineSpacingMultiplier(2.2f);
        pickBuilder.setItemVisibleCount(5);

        UserUtils.getUserInfo(UserInfoActivity.this);
        // The picker is preselected only when all three cached levels were found. Otherwise it
        // opens at its default position.
        if (provinceIndex != -1 && cityIndex != -1 && districtIndex != -1) {
            pickBuilder.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        }
        addressPicker = pickBuilder.build();
        // The three lists must stay parallel by index, or the city and district wheels show the
        // wrong province's data.
        addressPicker.setPicker(provinces, cityOptions, districtOptions);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // Gallery pick: the returned URI goes straight to the crop step.
            case 1:
                if (resultCode == RESULT_OK) {
                    // 从系统相册选取
                    cropImage(data.getData());
                }
                break;
            // The camera wrote to photoFile. The URI is rebuilt the same way takePhoto built it so
            // the crop app can read the file.
            case 2:
                if (resultCode == RESULT_OK) {
                    // 拍照
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri contentUri = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", photoFile);
                        LogUtil.info("ZY", contentUri.toString() + ";" + getPackageName());
                        cropImage(contentUri);
                    } else {
                        cropImage(Uri.fromFile(photoFile));
                    }
                }
                break;
            // The crop step wrote its output to imageUri. Decoding it shows the new avatar and
            // arms the upload on submit; if the file is missing, the exception is logged and
            // imageCropped keeps its earlier value.
            case 3:
                if (resultCode == RESULT_OK) {
                    Bitmap bitmap = null;
                    try {
                        bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(imageUri));
                        binding.avatarItem.setImageCutBitmap(bitmap);
                        imageCropped = true;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    private void onAvatarSourceSelected(int position) {
        // Positions come from the action sheet's item listener. Any position other than 1 or 2
        // does nothing.
        switch (position) {
            case 1:
                // 拍照
                takePhoto();
                break;
            case 2:
                // 选择系统相册图片
                pickImage();
                break;
        }
    }

    private void showBirthdayPicker(String initDate) {
        // Serves both as the latest date the picker allows and as the default selection when no
        // birthday is cached.
        final Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 1 here is February; this date is the earliest
        // the picker offers.
        startDate.set(1919, 1, 1);
        TimePickerBuilder pvTime = new TimePickerBuilder(this, new TimePickerBuilder.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                LogUtil.debug("pvTime", "onTimeSelect " + date);

                Calendar c = Calendar.getInstance();
                c.setTime(date);
                // The month is shifted back from zero-based, and no zero padding is added, so 7
                // March 1990 becomes "1990-3-7". saveUserInfo parses this text with
                // TimeFormatter.parseDate.
                String value = "" + c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
                binding.birthdayItem.setValue(value);
            }
        });
        pvTime.setTimeSelectChangeListener(new TimePickerBuilder.OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                LogUtil.debug("pvTime", "onTimeSelectChanged");
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setSubmitColor(getResources().getColor(R.color.colorAccent))
                .setTitleBgColor(getResources().getColor(R.color.colorPrimary_cube_mi_light))
                .setTitleColor(getResources().getColor(R.color.colorAccent))
                .setOutSideCancelable(false)
                .setOutSideColor(Color.parseColor("#88000000"))
                .setCancelColor(getResources().getColor(R.color.text_light))
                .setTextColorOut(getResources().getColor(R.color.text_light))
                .setTitleSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_title_small)))
                .setContentTextSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_content)))
                .setTextColorCenter(getResources().getColor(R.color.colorAccent))
                .setDividerColor(getResources().getColor(R.color.divider_default))
                .setBgColor(getResources().getColor(R.color.dialog_background))
                .setLineSpacingMultiplier(2.2f)
                .setItemVisibleCount(5)
                .isDialog(true)
                .setRangDate(startDate, selectedDate);
        pvTime.addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.debug("pvTime", "onCancelClickListener");
            }
        });
        // initDate is the text TimeFormatter.formatDate produced in onCreate. It is parsed back
        // here so the picker opens on the stored birthday.
        if (initDate != null) {
            Date date = TimeFormatter.parseDate(initDate);
            Calendar c = Calendar.getInstance();
            c.setTime(date);
            pvTime.setDate(c);//设置默认选中的时间
        } else {
            pvTime.setDate(selectedDate);//设置默认选中的时间
        }

        // The dialog settings below can only be applied after build, once the dialog and its
        // container exist.
        birthdayPicker = pvTime.build();
        Dialog dialog = birthdayPicker.getDialog();
        if (dialog != null) {
            // Stretches the picker's container to full width and pins it to the bottom of the
            // dialog window.
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                // A dim amount of 0.1 keeps the screen behind the picker mostly visible.
                dialogWindow.setDimAmount(0.1f);
            }
        }
    }

    private void showGenderPicker(String initVal) {
        genderOptions.clear();
        genderOptions.add(getString(R.string.male));
        genderOptions.add(getString(R.string.female));
        // Index of the cached label in genderOptions; it stays 0 when there is no label or it does
        // not match either option.
        int selected = 0;
        if (initVal != null) {
            int index = genderOptions.indexOf(initVal);
            if (index >= 0) {
                selected = index;
            }
        }
        OptionsPickerBuilder pickBuilder = new OptionsPickerBuilder(UserInfoActivity.this, new OptionsPickerBuilder.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = genderOptions.get(options1);
                binding.genderItem.setValue(tx);
            }
        });
        pickBuilder.setTitleText(getString(R.string.gender));
        pickBuilder.setSubmitColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setTitleBgColor(getResources().getColor(R.color.colorPrimary_cube_mi_light));
        pickBuilder.setTitleColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setOutSideCancelable(false);
        pickBuilder.setOutSideColor(Color.parseColor("#88000000"));
        pickBuilder.setCancelColor(getResources().getColor(R.color.text_light));
        pickBuilder.setTextColorOut(getResources().getColor(R.color.text_light));
        pickBuilder.setTitleSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_title_small)));
        pickBuilder.setContentTextSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_content)));
        pickBuilder.setTextColorCenter(getResources().getColor(R.color.colorAccent));
        pickBuilder.setDividerColor(getResources().getColor(R.color.divider_default));
        pickBuilder.setBgColor(getResources().getColor(R.color.dialog_background));
        pickBuilder.isDialog(true);
        pickBuilder.setLabels("", "", "");
        pickBuilder.setLineSpacingMultiplier(2.2f);
        pickBuilder.setItemVisibleCount(3);
        pickBuilder.setOptionsSelectChangeListener(new OptionsPickerBuilder.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        genderPicker = pickBuilder.build();
        genderPicker.setPicker(genderOptions);
    }

    private void showHeightPicker(int initHeight) {
        heightOptions.clear();
        // 101 values from 120 to 220 cm inclusive.
        for (int i = 120; i <= 220; i++) {
            heightOptions.add(i);
        }
        int selectHeight = initHeight;
        // A height outside the list, including the 0 passed when unset, falls back to the default
        // selection below.
        if (selectHeight < 120 || selectHeight > 220) {
            selectHeight = 0;
        }
        OptionsPickerBuilder pickBuilder = new OptionsPickerBuilder(UserInfoActivity.this, new OptionsPickerBuilder.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "" + heightOptions.get(options1) + getString(R.string.centimeter);
                binding.heightItem.setValue(tx);
            }
        });
        pickBuilder.setTitleText(getString(R.string.height));
        pickBuilder.setSubmitColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setTitleBgColor(getResources().getColor(R.color.colorPrimary_cube_mi_light));
        pickBuilder.setTitleColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setOutSideCancelable(false);
        pickBuilder.setOutSideColor(Color.parseColor("#88000000"));
        pickBuilder.setCancelColor(getResources().getColor(R.color.text_light));
        pickBuilder.setTextColorOut(getResources().getColor(R.color.text_light));
        pickBuilder.setTitleSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_title_small)));
        pickBuilder.setContentTextSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_content)));
        pickBuilder.setTextColorCenter(getResources().getColor(R.color.colorAccent));
        pickBuilder.setDividerColor(getResources().getColor(R.color.divider_default));
        pickBuilder.setBgColor(getResources().getColor(R.color.dialog_background));
        pickBuilder.isDialog(true);
        pickBuilder.setOutSideCancelable(false);
        pickBuilder.setLabels(getString(R.string.height_unit_label), "", "");
        pickBuilder.setLineSpacingMultiplier(2.2f);
        pickBuilder.setItemVisibleCount(5);
        pickBuilder.setOptionsSelectChangeListener(new OptionsPickerBuilder.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });
        if (selectHeight > 0) {
            // The index is the offset from 120, so 175 cm selects index 55.
            pickBuilder.setSelectOptions(selectHeight - 120, 1);
        } else {
            // 101 / 2 is 50, so with no usable height the picker opens on 170 cm.
            pickBuilder.setSelectOptions(heightOptions.size() / 2, 1);
        }
        heightPicker = pickBuilder.build();
        heightPicker.setPicker(heightOptions);
    }

    private void showWeightPicker(int initWeight) {
        weightOptions.clear();
        // 191 values from 35 to 225 kg inclusive.
        for (int i = 35; i <= 225; i++) {
            weightOptions.add(i);
        }
        int selectWeight = initWeight;
        // initWeight is already in whole kilograms, divided down from tenths in onCreate. 0 or an
        // out-of-range value falls back to the default below.
        if (selectWeight < 35 || selectWeight > 225) {
            selectWeight = 0;
        }
        OptionsPickerBuilder pickBuilder = new OptionsPickerBuilder(UserInfoActivity.this, new OptionsPickerBuilder.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = "" + weightOptions.get(options1) + getString(R.string.kilogram);
                binding.weightItem.setValue(tx);
            }
        });
        pickBuilder.setTitleText(getString(R.string.weight));
        pickBuilder.setSubmitColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setTitleBgColor(getResources().getColor(R.color.colorPrimary_cube_mi_light));
        pickBuilder.setTitleColor(getResources().getColor(R.color.colorAccent));
        pickBuilder.setOutSideCancelable(false);
        pickBuilder.setOutSideColor(Color.parseColor("#88000000"));
        pickBuilder.setCancelColor(getResources().getColor(R.color.text_light));
        pickBuilder.setTextColorOut(getResources().getColor(R.color.text_light));
        pickBuilder.setTitleSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_title_small)));
        pickBuilder.setContentTextSize(DimenUtils.pxToSp(this, getResources().getDimensionPixelSize(R.dimen.font_page_content)));
        pickBuilder.setTextColorCenter(getResources().getColor(R.color.colorAccent));
        pickBuilder.setDividerColor(getResources().getColor(R.color.divider_default));
        pickBuilder.setBgColor(getResources().getColor(R.color.dialog_background));
        pickBuilder.isDialog(true);
        pickBuilder.setLabels(getString(R.string.weight_unit_label), "", "");
        pickBuilder.setLineSpacingMultiplier(2.2f);
        pickBuilder.setItemVisibleCount(5);
        pickBuilder.setOptionsSelectChangeListener(new OptionsPickerBuilder.OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
            }
        });

        if (selectWeight > 0) {
            // The index is the offset from 35, so 65 kg selects index 30.
            pickBuilder.setSelectOptions(selectWeight - 35, 1);
        } else {
            // Index 35 in a list starting at 35 is 70 kg, the position the picker opens on when no
            // weight is known.
            pickBuilder.setSelectOptions(35, 1);
        }
        weightPicker = pickBuilder.build();
        weightPicker.setPicker(weightOptions);
    }

    /**
     * Reads a top-level JSON array and maps each element to a JsonBean with Gson. Any exception,
     * such as null or malformed text, is logged, and the entries parsed before it are returned, so
     * callers get an empty list rather than an exception.
     */
    public ArrayList<JsonBean> parseAddressJson(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /**
     * Builds the profile from the rows on top of the cached one, so fields without a row keep
     * their stored values. It then sends it with DcHttpUtils.modifyUserInfo. The local copy is
     * saved only in onSuccess, so a failed request leaves the cache unchanged and the screen open.
     */
    private void saveUserInfo(String imageUriPath, boolean uploadImage) {
        UserInfo info = UserUtils.getUserInfo(this);
        if (info == null) {
            info = new UserInfo();
        }
        // A final copy is needed because the anonymous callbacks below capture it. It is the same
        // object, so the edits made after this line are included.
        final UserInfo finalInfo = info;
        info.setGender(UserUtils.convertGender(this, binding.genderItem.getValue()));
        // A changed nickname alone is enough to report RESULT_OK to the caller, even without a new
        // avatar.
        if (!binding.nicknameItem.getValue().equals(info.getNickName())) {
            setResult(RESULT_OK);
        }
        info.setNickName(binding.nicknameItem.getValue());
        // The local path is stored as the avatar only when nothing is uploaded and a path was
        // given. With an upload, the avatar URL comes from the server reply instead.
        if (!uploadImage && !UserUtils.isEmpty(imageUriPath)) {
            info.setAvatarUrl(imageUriPath);
        }
        info.setBirthday(TimeFormatter.parseDate(binding.birthdayItem.getValue()));
        String addressStr = binding.addressItem.getValue();
        // The country is always set to the string for China, whatever address was chosen.
        info.setCountry(getString(R.string.china));
        if (addressStr != null) {
            // Exactly three space-separated parts are needed. "A B C" sets all three fields, while
            // "A B " splits into two parts, because trailing empty strings are dropped, and leaves
            // the old values.
            String[] parts = addressStr.split(" ");
            if (parts != null && parts.length == 3) {
                info.setProvince(parts[0]);
                info.setCity(parts[1]);
                info.setDistrict(parts[2]);
            }
        }
        info.setAddress(binding.addressItem.getDetail());
        // This second call overwrites the first, so the stored address is the text of
        // addressDetail, not the row's detail.
        info.setAddress(binding.addressDetail.getText().toString());
        try {
            // The displayed value is a number followed by the unit string. If parsing throws, the
            // catch swallows it, and that field keeps the value info already had.
            info.setHeight(Integer.parseInt(UserUtils.digitsOnly(binding.heightItem.getValue())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // This multiplies back to tenths of a kilogram, so a displayed 65 kg is stored as 650.
            // The weight is parsed on its own, so a missing height does not keep it from being set.
            info.setWeight(Integer.parseInt(UserUtils.digitsOnly(binding.weightItem.getValue()))*10);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (uploadImage) {
            MultipartBody.Part file = null;
            if (uploadImage) {
                // The cropped file at imageUri's path is wrapped as a multipart part and sent
                // together with the profile fields.
                file = UserUtils.toMultipartPart(new File(imageUriPath));
            }
            DcHttpUtils.modifyUserInfo(info, file, new DcResponseCallback<String>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(String imaageUrl) {
                    // A non-empty string in the reply is taken as the new avatar URL and replaces
                    // any earlier one before the profile is cached.
                    DialogUtils.hideLoading(UserInfoActivity.this);
                    if (!UserUtils.isEmpty(imaageUrl)) {
                        finalInfo.setAvatarUrl(imaageUrl);
                    }
                    UserUtils.saveUserInfo(UserInfoActivity.this, finalInfo);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    // Network errors show a failure dialog, and server-side failures show the code
                    // and message. Neither path saves or finishes, so the user can submit again.
                    DialogUtils.showRequestFailed(UserInfoActivity.this);
                }

                @Override
                public void onFail(int code, String msg) {
                    Toast.makeText(UserInfoActivity.this, code + ":" + msg, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }
            }, this);
        } else {
            DcHttpUtils.modifyUserInfo(info, new DcResponseCallback<String>() {
                @Override
                public void onSubscribe(io.reactivex.disposables.Disposable d) {

                }

                @Override
                public void onSuccess(String imaageUrl) {
                    // Same handling as the upload branch. A reply without a URL leaves the avatar
                    // as it was set above.
                    DialogUtils.hideLoading(UserInfoActivity.this);
                    if (!UserUtils.isEmpty(imaageUrl)) {
                        finalInfo.setAvatarUrl(imaageUrl);
                    }
                    UserUtils.saveUserInfo(UserInfoActivity.this, finalInfo);
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    DialogUtils.showRequestFailed(UserInfoActivity.this);
                }

                @Override
                public void onFail(int code, String msg) {
                    Toast.makeText(UserInfoActivity.this, code + ":" + msg, Toast.LENGTH_LONG).show();
                }

                @Override
                public void onComplete() {

                }
            }, this);
        }

    }

    private void cropImage(Uri srcfile) {
        // Asks a crop app for a square 300 by 300 crop of the source. The read-permission flag
        // lets it open content URIs such as the FileProvider photo.
        Intent cropIntent = new Intent("com.android.camera.action.CROP");
        cropIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        cropIntent.setDataAndType(srcfile, "image/*");
        cropIntent.putExtra("crop", "true");
        cropIntent.putExtra("aspectX", 1);
        cropIntent.putExtra("aspectY", 1);
        cropIntent.putExtra("outputX", 300);
        cropIntent.putExtra("outputY", 300);
        cropIntent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        cropIntent.putExtra("noFaceDetection", true);
        // 所有输出文件
        File file=new File("/"+ Environment.getExternalStorageDirectory().getPath()+"/triple/");
        if(!file.exists()||!file.isDirectory()){
            file.mkdirs();
        }
        // Every crop writes to the same file name, so a new crop replaces the previous one. The
        // result is read back under request code 3.
        imageUri = Uri.parse("file:///"+ Environment.getExternalStorageDirectory().getPath()+"/triple/"+"small"+".jpg");
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(cropIntent, 3);
    }

}
