/*
 * Lets the user edit their profile (avatar, nickname, gender, birthday, region, height, weight and
 * waist) and submit it through the view model. The screen is filled from the shared user LiveData
 * and refilled whenever it changes. Each picker or dialog writes its choice into a LiveData field
 * or the region fields, and submitInfo reads them all back. An avatar is either taken with the
 * camera or picked from the gallery, then sent to a crop activity. Only a successful crop sets
 * photoUri, which is the avatar that gets submitted.
 */
package com.sellevan.fitness.ui.my;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseActivity;
import com.sellevan.fitness.bean.LocationBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.viewmodel.InfoCompleteViewModel;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.GsonUtil;

import unnamed.HeightDialog;
import unnamed.OptionsPickerBuilder;
import unnamed.WaistDialog;
import unnamed.SettingsJumper;
import unnamed.WeightDialog;
import unnamed.UserInfoLiveData;
import unnamed.PermissionRequester;
import unnamed.StringUtils;
import unnamed.BirthdayDialog;
import unnamed.OptionsPickerView;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.PhotoSelectDialog;
import unnamed.ClickUtils;
import com.bumptech.glide.Glide;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.DateUtils;
import androidx.core.content.ContextCompat;
import unnamed.AssetReader;
import unnamed.UserInfoBinding;
import unnamed.CollectionUtils;
import unnamed.LogUtils2;

/**
 * Dialogs and pickers are built on first use and kept in fields, so later taps reuse them.
 * onDestroy cancels them and drops the references.
 */
public class UserInfoActivity extends BaseActivity<UserInfoBinding, InfoCompleteViewModel> {

    /**
     * Editable values for the profile fields. Each is filled by fillUserInfo, replaced by its
     * dialog or picker callback, and read as-is by submitInfo, so any of them may still be null or
     * empty at submit time.
     */
    public MutableLiveData<String> nickName = new MutableLiveData<>();
    public MutableLiveData<Integer> gender = new MutableLiveData<>();
    public MutableLiveData<String> birthday = new MutableLiveData<>();
    public MutableLiveData<String> height = new MutableLiveData<>();
    public MutableLiveData<String> weight = new MutableLiveData<>();
    public MutableLiveData<String> waist = new MutableLiveData<>();

    /**
     * Set only through setRegion, which also updates the region label.
     */
    public String province;
    public String city;
    public String district;

    public PhotoSelectDialog photoDialog;// 拍照-图库 弹窗
    /**
     * Stays null until a crop succeeds, so a submit before that passes no new avatar.
     */
    public Uri photoUri;// 图片的Uri
    /**
     * Target file for the camera capture. It is saved in onSaveInstanceState and restored in
     * initView, so the camera result still finds it if the activity is recreated while the camera
     * app is in front.
     */
    public File photoFile;


    public BirthdayDialog birthdayDialog;

    public OptionsPickerView genderPicker;

    public HeightDialog heightDialog;

    public WeightDialog weightDialog;
    public WaistDialog waistDialog;

    public OptionsPickerView cityPicker;
    /**
     * Positions of the user's saved province, city and district within the region lists, or -1
     * when not found. They are set by loadRegionData and read by initCityPicker to preselect the
     * picker.
     */
    public int provinceIndex = -1;
    public int cityIndex = -1;
    public int districtIndex = -1;
    /**
     * Three parallel lists used by the picker: provinceNames[i], cityNames[i][j] and
     * districtNames[i][j][k]. They are filled once and then cached.
     */
    public List<String> provinceNames = new ArrayList<>();
    public List<ArrayList<String>> cityNames = new ArrayList<>();
    public List<ArrayList<ArrayList<String>>> districtNames = new ArrayList<>();

    public ActivityResultLauncher<Intent> cameraLauncher;
    public ActivityResultLauncher<Intent> pickPhotoLauncher;
    public ActivityResultLauncher<Intent> cropLauncher;
    /**
     * Crop output URI set just before the crop is launched, and copied into photoUri only on a
     * successful crop result.
     */
    private Uri pendingCropUri;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public InfoCompleteViewModel createViewModel() {
        return new InfoCompleteViewModel();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (photoFile != null) {
            outState.putString("PHOTO_FILE_PATH", photoFile.getPath());
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Restores the capture file written in onSaveInstanceState.
        if (savedInstanceState != null && savedInstanceState.getString("PHOTO_FILE_PATH") != null) {
            photoFile = new File(savedInstanceState.getString("PHOTO_FILE_PATH"));
        }
        // The layout binding gets this activity, giving it access to the LiveData fields and click
        // methods.
        binding.setActivity(this);
        binding.titleBar.rightText.setOnClickListener(v -> submitInfo());

        UserInfoLiveData.getInstance().observe(this, this::fillUserInfo);
        viewModel.saveInfoResult.observe(this, this::finishIfNeeded);

        // Fills the screen at once from the current user. A null user shows a toast and finishes
        // the activity, as handled in fillUserInfo.
        fillUserInfo(UserInfoLiveData.getInstance().getValue());

        cameraLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 拍摄照片
            if (Activity.RESULT_OK == result.getResultCode()) {
                // From Android N on, the file is passed as a FileProvider content URI with the
                // same authority used in takePhoto. Older versions use a plain file URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Uri uri = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", photoFile);
                    LogUtils2.log(UserInfoActivity.class.getSimpleName(), uri.toString());
                    cropPhoto(uri);
                } else {
                    cropPhoto(Uri.fromFile(photoFile));
                }
            }
        });

        pickPhotoLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 从图库选择照片
            if (Activity.RESULT_OK == result.getResultCode()) {
                Intent data = result.getData();
                // The picked image's URI comes from the result intent's data and goes straight to
                // the crop step.
                cropPhoto(data.getData());
            }
        });

        cropLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            // 裁剪照片
            if (Activity.RESULT_OK == result.getResultCode()) {
                try {
                    photoUri = pendingCropUri;
                    LogUtils2.log(getClass().getSimpleName(), photoUri.toString());
                    // The stream comes from the crop output URI that cropPhoto set before launching. A
                    // decode failure yields a null bitmap, and the loader then shows its error
                    // drawable.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(photoUri));
                    // Glide receives the decoded bitmap rather than the URI, so the avatar is
                    // shown from the local crop output, circle-cropped.
                    Glide.with(this)
                            .asBitmap()
                            .load(bitmap)
                            .circleCrop()
                            .placeholder(R.drawable.bg_default_avatar)
                            .error(R.drawable.bg_default_avatar)
                            .into(binding.ivAvatar);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void showBirthdayDialog() {

        // The fast-click guard returns early on a rapid repeat tap, so the dialog is not opened
        // twice.
        if (ClickUtils.isFastClick()) return;

        if (birthdayDialog == null) {
            birthdayDialog = new BirthdayDialog(this, this, time -> birthday.setValue(time));
        }
        birthdayDialog.show();
    }

    public void showGenderPicker() {
        if (ClickUtils.isFastClick()) return;

        if (genderPicker == null) {
            initGenderPicker();
        }
        genderPicker.show();
    }

    public void showHeightDialog() {
        if (ClickUtils.isFastClick()) return;

        if (heightDialog == null) {
            heightDialog = HeightDialog.newInstance();
            heightDialog.setChooseHeightListener(height -> this.height.setValue(height));
        }
        // The isAdded check skips showing a dialog fragment that is already attached. Adding the
        // same fragment again would throw.
        if (!heightDialog.isAdded())
            heightDialog.showDialog(getSupportFragmentManager(), "chooseHeightDialog");
    }

    public void showCityPicker() {
        if (ClickUtils.isFastClick()) return;

        // Region lists load before the picker's first build. If they come out empty, nothing is
        // shown.
        if (loadRegionData()) {
            if (cityPicker == null) {
                initCityPicker();
            }
            cityPicker.show();
        }
    }


    public void showWaistDialog() {
        if (ClickUtils.isFastClick()) return;

        if (waistDialog == null) {
            waistDialog = WaistDialog.newInstance();
            waistDialog.setChooseWaistListener(waist -> this.waist.setValue(waist));
        }
        if (!waistDialog.isAdded())
            waistDialog.showDialog(getSupportFragmentManager(), "chooseWaistDialog");
    }


    public void showWeightDialog() {
        if (ClickUtils.isFastClick()) return;

        if (weightDialog == null) {
            weightDialog = WeightDialog.newInstance();
            weightDialog.setChooseWeightListener(weight -> this.weight.setValue(weight));
        }
        if (!weightDialog.isAdded())
            weightDialog.showDialog(getSupportFragmentManager(), "chooseWeightDialog");
    }


    public void submitInfo() {
        // Sends the raw current values, including photoUri and the three region strings, in one
        // call. This method is wired to the title bar's right text.
        viewModel.saveFullInfo(this, photoUri, gender.getValue(), nickName.getValue(),
                birthday.getValue(), province, city, district, height.getValue(), weight.getValue(),waist.getValue());
    }


    @SuppressLint("CheckResult")
    public void requestCameraPermission() {

        if (ClickUtils.isFastClick()) return;

        // Requests storage write and camera access together. A grant opens the avatar source
        // dialog. A denial with rationale only shows a toast. Any other denial also opens the
        // app's settings screen.
        new PermissionRequester(this)
                .requestEachCombined("android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .subscribe(permissionResult -> {
                    if (permissionResult.granted) {
                        showAvatarDialog();
                    } else if (permissionResult.shouldShowRequestPermissionRationale) {
                        ToastUtils.showLong(R.string.camera_permission_describe);
                    } else {
                        ToastUtils.showLong(R.string.camera_permission_describe);
                        SettingsJumper.goToAppSettings(this);
                    }
                });
    }

    /**
     * 设置选取的地区
     */
    public final void setRegion(String province, String city, String district) {
        this.province = province;
        this.city = city;
        this.district = district;
        // Joins the non-empty levels with "-". For example, province "A", city "B" and an empty
        // district give "A-B", while all three filled give "A-B-C".
        String region = !StringUtils.isEmpty(province) ? this.province : "";
        if (!StringUtils.isEmpty(city)) region = province + "-" + this.city;
        if (!StringUtils.isEmpty(district)) region = province + "-" + city + "-" + this.district;
        binding.tvRegion.setText(region);
    }


    public final void showAvatarDialog() {
        if (photoDialog == null) {
            // Each option first launches its source and then cancels the dialog.
            photoDialog = new PhotoSelectDialog(this, this,
                    v1 -> {        //拍照
                        takePhoto();
                        photoDialog.cancel();
                    },
                    v12 -> {       //从图库选择
                        pickPhotoFromGallery();
                        photoDialog.cancel();
                    });
        }
        photoDialog.show();
    }


    public final void takePhoto() {
        // The capture file goes in the external storage root and is named by the current time in
        // milliseconds, for example 1700000000000.jpg.
        photoFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The write grant lets the camera app write into the FileProvider URI.
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(this, "com.sellevan.fitness.fileprovider", photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            LogUtils2.log("ZY", uri.toString());
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        cameraLauncher.launch(intent);
    }

    public final void pickPhotoFromGallery() {

        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setType("image/*");
        // The MIME filter limits the choice to JPEG and PNG images.
        picture.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/jpg", "image/jpeg", "image/png"});
        pickPhotoLauncher.launch(picture);
    }


    public final void cropPhoto(Uri photoUri) {

        Intent intent = new Intent("com.android.camera.action.CROP");
        // The read grant lets the crop activity open content URIs, such as the FileProvider or
        // gallery URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(photoUri, "image/*");
        intent.putExtra("crop", "true");
        // Requests a square crop scaled to 300 by 300 pixels.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.PNG.toString());
        intent.putExtra("noFaceDetection", true);

        // The output directory is created before launching, so the crop activity has somewhere to
        // write small.jpg.
        File file = new File("/" + Environment.getExternalStorageDirectory().getPath() + "/triple/");
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // Every crop writes to the same fixed file, so each new crop replaces the last one.
        Uri muri = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/triple/small.jpg");

        // The crop output URI becomes photoUri only when the crop succeeds. Both the crop result
        // handler and submitInfo read it, so it stays null until a crop has completed.
        intent.putExtra("output", pendingCropUri = muri);
        cropLauncher.launch(intent);
    }

    public final boolean loadRegionData() {

        // Lists that are already filled are reused, so the asset is parsed only once per activity
        // instance.
        if (!CollectionUtils.isEmpty(provinceNames) && !CollectionUtils.isEmpty(cityNames) && !CollectionUtils.isEmpty(districtNames)) {
            return true;
        }

        AssetReader assetReader = new AssetReader();
        String districtsJson = assetReader.readAsset(this, "province.json");
        LocationBean bean1 = GsonUtil.fromJson(districtsJson, LocationBean.class);
        // 获取所有区域数据
        List<LocationBean.ResultBean> districts = new ArrayList<>();
        // Provinces are the children of the first top-level entry in the parsed JSON.
        districts = bean1.getDistricts().get(0).getDistricts();

        final UserInfo user = UserInfoLiveData.getInstance().getValue();
        for (int i = 0; i < districts.size(); i++) {
            // Matches the saved province by name. When several entries match, the last one wins.
            if (user != null && user.getProvince() != null && user.getProvince().equals(districts.get(i).getName())) {
                provinceIndex = i;
            }
            ArrayList<String> cityArray = new ArrayList<String>();
            ArrayList<ArrayList<String>> districtArray = new ArrayList<ArrayList<String>>();

            for (int j = 0; j < districts.get(i).getDistricts().size(); j++) {
                String province = districts.get(i).getDistricts().get(j).getName();
                // City and district indices are searched only inside the matched province. Before
                // any province matches, provinceIndex is -1, so no city can match.
                if (provinceIndex == i && user != null && !StringUtils.isEmpty(province) && StringUtils.isEqual(province, user.getCity())) {
                    cityIndex = j;

                    for (int k = 0; k < districts.get(i).getDistricts().get(j).getDistricts().size(); k++) {
                        String district = districts.get(i).getDistricts().get(j).getDistricts().get(k).getName();
                        if (!StringUtils.isEmpty(user.getDistrict()) && StringUtils.isEqual(district, user.getDistrict())) {
                            districtIndex = k;
                        }
                    }
                }
                cityArray.add(province);
                ArrayList<String> districtArea = new ArrayList<String>();
                // A city with no districts still gets one empty-string entry, so
                // districtNames[i][j] always has a position 0 for the third picker column.
                if (CollectionUtils.isEmpty(districts.get(i).getDistricts().get(j).getDistricts())) {
                    districtArea.add("");
                } else {
                    for (int k = 0; k < districts.get(i).getDistricts().get(j).getDistricts().size(); k++) {
                        districtArea.add(districts.get(i).getDistricts().get(j).getDistricts().get(k).getName());
                    }
                }
                districtArray.add(districtArea);
            }
            provinceNames.add(districts.get(i).getName());
            cityNames.add(cityArray);
            districtNames.add(districtArray);
        }

        // Returns true only if at least one province was read.
        return !CollectionUtils.isEmpty(provinceNames)
                && !CollectionUtils.isEmpty(cityNames)
                && !CollectionUtils.isEmpty(districtNames);
    }


    public final void initCityPicker() {

        // The selection callback indexes the three parallel lists by the picked positions. For
        // example, (2, 0, 1) sets provinceNames[2], cityNames[2][0] and districtNames[2][0][1].
        cityPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) ->
                setRegion(provinceNames.get(options1), cityNames.get(options1).get(option2), districtNames.get(options1).get(option2).get(options3)))
                .setLayoutRes(R.layout.picker_options, v -> {
                    TextView tvCancel = v.findViewById(R.id.tv_cancel);
                    TextView tvSubmit = v.findViewById(R.id.tv_submit);
                    tvCancel.setOnClickListener(v1 -> cityPicker.dismiss());
                    // Submit passes the current selection to the callback through returnData, then
                    // closes the picker. Cancel only closes it.
                    tvSubmit.setOnClickListener(v12 -> {
                        cityPicker.returnData();
                        cityPicker.dismiss();
                    });
                })
                .setDividerColor(ContextCompat.getColor(this, R.color.divider_bg_color))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Preselect the user's saved region only when all three levels were found
        if (provinceIndex != -1 && cityIndex != -1 && districtIndex != -1) {
            cityPicker.setSelectOptions(provinceIndex, cityIndex, districtIndex);
        }
        // The selection is set before the data is loaded into the picker.
        cityPicker.setPicker(provinceNames, cityNames, districtNames);
    }

    public final void initGenderPicker() {
        List<String> genderList = new ArrayList<>();
        genderList.add(getString(R.string.female));
        genderList.add(getString(R.string.male));
        genderPicker = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // Maps picker position to gender value: position 0 (female) gives 1, and position 1
            // (male) gives 2.
            gender.setValue(options1 + 1);
        }).setLayoutRes(R.layout.picker_options, v -> {
            TextView tvCancel = v.findViewById(R.id.tv_cancel);
            TextView tvSubmit = v.findViewById(R.id.tv_submit);
            tvCancel.setOnClickListener(v1 -> genderPicker.dismiss());
            tvSubmit.setOnClickListener(v12 -> {
                genderPicker.returnData();
                genderPicker.dismiss();
            });
        })
                .setDividerColor(ContextCompat.getColor(this, R.color.divider_bg_color))
                .setContentTextSize(18)
                .setLineSpacingMultiplier(2.0f)
                .build();
        // Gender values start at 1, picker positions at 0
        int genderIndex = 0;
        if (gender.getValue() != null) {
            // A stored value of 0 or 1 preselects position 0, and any other value preselects
            // position 1. For example, 2 selects male.
            genderIndex = gender.getValue() == 0 || 1 == gender.getValue() ? 0 : 1;
        }
        genderPicker.setSelectOptions(genderIndex);
        genderPicker.setPicker(genderList);
    }

    public final void fillUserInfo(UserInfo user) {
        if (user == null) {
            // Without a user there is nothing to edit, so the screen closes.
            ToastUtils.showLong(R.string.data_exception);
            finish();
        } else {
            Glide.with(this)
                    .asBitmap()
                    .circleCrop()
                    .load(user.getAvatarUrl())
                    .placeholder(R.drawable.bg_default_avatar)
                    .error(R.drawable.bg_default_avatar)
                    .into(binding.ivAvatar);
            nickName.setValue(user.getNickName());
            gender.setValue(user.getGender());
            birthday.setValue(DateUtils.formatDate(user.getBirthday()));
            // Missing numbers become empty strings rather than "null".
            height.setValue(user.getHeight() == null ? "" : String.valueOf(user.getHeight()));
            // Shows the stored weight divided by ten. For example, a stored 650 displays as 65.
            weight.setValue(user.getWeight() == null ? "" : String.valueOf(user.getWeight() / 10));
            waist.setValue(user.getWaist() == null ? "" : String.valueOf(user.getWaist()));
            // Also refreshes the region label from the saved province, city and district.
            setRegion(user.getProvince(), user.getCity(), user.getDistrict());
        }
    }


    @Override
    public void onDestroy() {
        // Closes each dialog that was created and clears its field before the activity goes away.
        if (photoDialog != null) {
            photoDialog.cancel();
            photoDialog = null;
        }
        if (birthdayDialog != null) {
            birthdayDialog.cancel();
            birthdayDialog = null;
        }
        if (genderPicker != null) {
            genderPicker.dismiss();
            genderPicker = null;
        }

        if (heightDialog != null) {
            heightDialog.dismissDialog();
            heightDialog = null;
        }

        if (weightDialog != null) {
            weightDialog.dismissDialog();
            weightDialog = null;
        }
        super.onDestroy();
    }
}
