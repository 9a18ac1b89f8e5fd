/*
 * Backs the profile-completion screens. It validates form input, writes it onto the cached user
 * from UserInfoLiveData (or onto a new UserInfo when none is cached), and sends it through UserApi
 * or UserPlanApi. Each outcome is reported through a public MutableLiveData that the screen
 * observes. Most requests raise the base-class flag with setSuccess(true) before the call and
 * lower it with setSuccess(false) in a callback. A successful user-info update is followed by
 * submitInfo, which refetches the user and only then posts to saveInfoResult or bodyInfoResult, so
 * each result arrives after two round trips. Saving plan settings reloads the remind data, and
 * saving lifestyle tags reloads the profile, so each save refreshes the id the other one sends.
 */
package com.sellevan.fitness.viewmodel;

import android.content.Context;
import android.net.Uri;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.sellevan.fitness.R;
import com.sellevan.fitness.base.BaseViewModel;
import com.sellevan.fitness.bean.PersonalityPlanBean;
import com.sellevan.fitness.bean.StringDataBean;
import com.sellevan.fitness.bean.UserDietBean;
import com.sellevan.fitness.bean.UserInfo;
import com.sellevan.fitness.bean.UserProfileBean;
import com.sellevan.fitness.bean.UserRemindBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AgeUtils;
import unnamed.DateUtils;
import unnamed.ResultCallback;
import unnamed.StringUtils;
import unnamed.ResultCallback2;
import unnamed.UserApi;
import unnamed.UserInfoLiveData;
import unnamed.UserPlanApi;

public class InfoCompleteViewModel extends BaseViewModel {

    /**
     * Receives true only after both the update and the follow-up fetch in saveUserInfo succeed,
     * and false as soon as either fails. saveBasicInfo, saveFullInfo and saveBodyInfo all report
     * here.
     */
    public MutableLiveData<Boolean> saveInfoResult = new MutableLiveData<>();
    /**
     * Written only through saveBodyMeasure, which keeps measurement saves apart from the profile
     * saves above.
     */
    public MutableLiveData<Boolean> bodyInfoResult = new MutableLiveData<>();
    /**
     * Replaced only on a successful load, so after a failure it keeps the last loaded value.
     * savePlanSettings still reads that value for its id.
     */
    public MutableLiveData<UserProfileBean> userProfile = new MutableLiveData<>();
    /**
     * Set on every completed profile load, true or false, so observers can react to a failure that
     * leaves userProfile unchanged.
     */
    public MutableLiveData<Boolean> profileLoaded = new MutableLiveData<>();
    public MutableLiveData<Boolean> planSaved = new MutableLiveData<>();
    /**
     * Source of the id that saveLifestyleTags sends, refreshed after each successful plan save.
     */
    public MutableLiveData<UserRemindBean> userRemind = new MutableLiveData<>();
    /**
     * Posted by saveLifestyleTags, not by saveDietTarget.
     */
    public MutableLiveData<Boolean> dietSaved = new MutableLiveData<>();




    //加载个性化设置
    public List<PersonalityPlanBean> getPersonalityPlans() {
        // Builds three plans in a fixed order, and only the second depends on the user. Its
        // questions are chosen from the cached user's gender and age.
        List<PersonalityPlanBean> personalityPlanBeans = new ArrayList<>();

        PersonalityPlanBean plan1 = new PersonalityPlanBean();
        plan1.setTitle(app.getString(R.string.init_plan1_title));
        plan1.setDescribe(app.getString(R.string.init_plan1_describe));
        plan1.setQues1st(app.getString(R.string.init_plan1_ques1st));
        plan1.setQues2nd(app.getString(R.string.init_plan1_ques2nd));
        plan1.setQues3rd(app.getString(R.string.init_plan1_ques3rd));

        PersonalityPlanBean plan2 = new PersonalityPlanBean();
        plan2.setTitle(app.getString(R.string.init_plan2_title));
        // Reads the cached user directly, so this method needs UserInfoLiveData to already hold a
        // user with a birthday.
        int age = AgeUtils.getAge(UserInfoLiveData.getInstance().getValue().getBirthday());
        // Gender 1 and gender 2 each split at age 35. Under 35, the three "now" strings are used
        // in order. At 35 and over, the list starts with the shared old1st string and reuses two
        // "now" strings. Example: gender 2, age 40 gives old1st, fmel02now1st, fmel02now2nd. Any
        // other gender leaves plan2's questions unset, and plan2 never receives a description.
        if (1 == UserInfoLiveData.getInstance().getValue().getGender()) {
            if (35 > age) {
                plan2.setQues1st(app.getString(R.string.init_plan2_male01now1st));
                plan2.setQues2nd(app.getString(R.string.init_plan2_male01now2nd));
                plan2.setQues3rd(app.getString(R.string.init_plan2_male01now3rd));
            } else {
                plan2.setQues1st(app.getString(R.string.init_plan2_male01old1st));
                plan2.setQues2nd(app.getString(R.string.init_plan2_male01now3rd));
                plan2.setQues3rd(app.getString(R.string.init_plan2_male01now1st));
            }
        } else if (2 == UserInfoLiveData.getInstance().getValue().getGender()) {
            if (35 > age) {
                plan2.setQues1st(app.getString(R.string.init_plan2_fmel02now1st));
                plan2.setQues2nd(app.getString(R.string.init_plan2_fmel02now2nd));
                plan2.setQues3rd(app.getString(R.string.init_plan2_fmel02now3rd));
            } else {
                plan2.setQues1st(app.getString(R.string.init_plan2_male01old1st));
                plan2.setQues2nd(app.getString(R.string.init_plan2_fmel02now1st));
                plan2.setQues3rd(app.getString(R.string.init_plan2_fmel02now2nd));
            }

        }

        // The third plan is the only one that also carries a description for each question.
        PersonalityPlanBean plan3 = new PersonalityPlanBean();
        plan3.setTitle(app.getString(R.string.init_plan3_title));
        plan3.setDescribe(app.getString(R.string.init_plan3_describe));
        plan3.setQues1st(app.getString(R.string.init_plan3_ques1st));
        plan3.setQues2nd(app.getString(R.string.init_plan3_ques2nd));
        plan3.setQues3rd(app.getString(R.string.init_plan3_ques3rd));
        plan3.setQues1stDesc(app.getString(R.string.init_plan3_ques1stDesc));
        plan3.setQues2ndDesc(app.getString(R.string.init_plan3_ques2ndDesc));
        plan3.setQues3rdDesc(app.getString(R.string.init_plan3_ques3rdDesc));

        personalityPlanBeans.add(plan1);
        personalityPlanBeans.add(plan2);
        personalityPlanBeans.add(plan3);

        return personalityPlanBeans;
    }


    /**
     * 获取用户信息配置
     */
    public void loadUserProfile(){
        // Raised here and lowered in both callbacks. saveLifestyleTags depends on this pairing
        // after its own success.
        setSuccess(true);
        UserApi.getInstance().getUserProfile(new ResultCallback2<UserProfileBean>() {
            @Override
            public void success(UserProfileBean data) {
                setSuccess(false);
                userProfile.setValue(data);
                profileLoaded.setValue(true);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
                profileLoaded.setValue(false);
            }
        });
    }

    /**
     * 获取用户计划配置
     */
    public void loadUserRemind(){
        // Does not raise the flag itself but lowers it in both callbacks. savePlanSettings relies
        // on this to end the state it raised.
        UserPlanApi.getInstance().getRemind(new ResultCallback<UserRemindBean>() {
            @Override
            public void success(UserRemindBean data) {
                setSuccess(false);
                userRemind.setValue(data);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * 用户提交数据
     */
    public final void saveUserInfo( MutableLiveData<Boolean> result) {
        // Fetches the user from UserApi and turns the outcome into a boolean on the given
        // LiveData; the fetched UserInfo is not read. Callers reach this through submitInfo only
        // after an update has already succeeded.
        UserApi.getInstance().getUserInfo(new ResultCallback2<UserInfo>() {
            @Override
            public void success(UserInfo data) {
                setSuccess(false);
                result.setValue(true);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                result.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * 保存计划设置
     */
    public void savePlanSettings(List<String> planSettings) {
        // Expects at least three integer strings, in the order voiceConfirm, trainNotice,
        // trainSetting. A shorter list or a non-numeric entry throws before any flag change or
        // request. Example: ["1","0","2"] gives 1, 0 and 2.
        int voiceConfirm = Integer.parseInt(planSettings.get(0));
        int trainNotice = Integer.parseInt(planSettings.get(1));
        int trainSetting = Integer.parseInt(planSettings.get(2));

        setSuccess(true);

        // Sends id 0 when no profile has been loaded or its id is not positive; otherwise sends
        // the id from the last loadUserProfile.
        int id = 0;
        if(userProfile.getValue() != null && userProfile.getValue().getId() > 0 ){
            id = userProfile.getValue().getId();
        }

        UserApi.getInstance().saveUserProfile(
                id,
                voiceConfirm,
                trainNotice,
                trainSetting,
                new ResultCallback2<UserProfileBean>() {
                    @Override
                    public void success(UserProfileBean data) {
                        // The flag is not lowered here. loadUserRemind's callback lowers it when
                        // the reload finishes, so the raised state covers both requests.
                        planSaved.setValue(true);
                        loadUserRemind(); // 重新加载最新数据
                    }
                    @Override
                    public void failed(String error) {
                        setSuccess(false);
                        planSaved.setValue(false);
                        ToastUtils.showLong(error);
                    }
                }
        );
    }

    /**
     * 保存生活方式标签
     */
    public void saveLifestyleTags(TextView tvLateSleep, TextView tvEarlySleep, TextView tvLateGetUp,
                                 TextView tvEarlyGetUp, TextView tvFewExercise, TextView tvLittleFat,
                                 TextView tvAdditional, String additionTags) {


        // Each view's selection becomes 1, otherwise 0. The values are passed to
        // updateLifestyleTags in the same order as the view parameters. Example: with only the
        // fifth view selected, the flags are 0,0,0,0,1,0,0.
        int vegetarian = tvLateSleep.isSelected() ? 1 : 0;
        int leanMeat = tvEarlySleep.isSelected() ? 1 : 0;
        int seafood = tvLateGetUp.isSelected() ? 1 : 0;
        int vegetables = tvEarlyGetUp.isSelected() ? 1 : 0;
        int milk = tvFewExercise.isSelected() ? 1 : 0;
        int lowFat = tvLittleFat.isSelected() ? 1 : 0;
        int lowGi = tvAdditional.isSelected() ? 1 : 0;


        setSuccess(true);

        // The id comes from the last loaded remind data and is 0 when none is loaded or its id is
        // not positive.
        int id = 0;
        if(userRemind.getValue() != null && userRemind.getValue().getId() > 0 ){
            id = userRemind.getValue().getId();
        }
        UserPlanApi.getInstance().updateLifestyleTags(
                id,
                vegetarian,
                leanMeat,
                seafood,
                vegetables,
                milk,
                lowFat,
                lowGi,
                additionTags,
                new ResultCallback<StringDataBean>() {
                    @Override
                    public void success(StringDataBean data) {
                        // The flag stays raised here. loadUserProfile raises it again and lowers
                        // it when the profile request completes.
                        dietSaved.setValue(true);
                        loadUserProfile(); // 重新加载最新数据
                    }
                    @Override
                    public void failed(String error) {
                        setSuccess(false);
                        dietSaved.setValue(false);
                        ToastUtils.showLong(error);
                    }
                }
        );
    }


    /**
     * Checks run in a fixed order. The first one that fails shows its toast and returns before any
     * flag change or request; county is never checked. An avatar counts as present when either a
     * new Uri is given or the cached user has a non-empty avatar URL.
     */
    public void saveBasicInfo(Context context,Uri avatarUri, int genderSelected, String nickName, String birthday, String province,
                              String city, String county){

        //必须有头像：新选择的或已有的
        if (null == avatarUri && (null == UserInfoLiveData.getInstance().getValue() || StringUtils.isEmpty(UserInfoLiveData.getInstance().getValue().getAvatarUrl()))) {
            ToastUtils.showLong(R.string.commit_avatar_tips);
            return;
        }

        if (0 == genderSelected) {
            ToastUtils.showLong(R.string.commit_gender_tips);
            return;
        }

        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.showLong(R.string.commit_nickname_tips);
            return;
        }

        // Length is counted in Java chars: 16 passes and 17 is rejected.
        if (16 < nickName.length()) {
            ToastUtils.showLong(R.string.commit_nickname_length_tips);
            return;
        }

        if (StringUtils.isEmpty(birthday)) {
            ToastUtils.showLong(R.string.commit_birthday_tips);
            return;
        }

        if (StringUtils.isEmpty(province)) {
            ToastUtils.showLong(R.string.commit_address_tips);
            return;
        }

        if (StringUtils.isEmpty(city)) {
            ToastUtils.showLong(R.string.commit_address_tips);
            return;
        }





        setSuccess(true);

        // When a user is cached, this is that same object. The setters below therefore change the
        // cached user in place before the request is sent, and the changes remain even if the
        // request fails.
        UserInfo userInfo = new UserInfo();
        if (null != UserInfoLiveData.getInstance().getValue()) {
            userInfo = UserInfoLiveData.getInstance().getValue();
        }

        userInfo.setGender(genderSelected);
        userInfo.setNickName(nickName);
        userInfo.setBirthday(DateUtils.parseDate(birthday));
        // Country is always taken from the same string resource, whatever province is chosen.
        userInfo.setCountry(app.getString(R.string.app_country_china));
        userInfo.setProvince(province);
        userInfo.setCity(city);
        userInfo.setDistrict(county);

        // Without a new avatar, only the fields are sent and the existing avatar URL stays.
        // Otherwise the image at avatarUri goes along through updateUserInfoWithAvatar, the only
        // call that takes the context.
        if (null == avatarUri) {
            //本地修改用户信息，接口
            UserApi.getInstance().updateUserInfo(userInfo, new ResultCallback2<String>() {
                @Override
                public void success(String data) {
                    // Chains to the user fetch, and saveInfoResult is set only when that fetch
                    // completes.
                    submitInfo(InfoCompleteViewModel.this, saveInfoResult);
                }
                @Override
                public void failed(String error) {
                    // Update failures post false without a toast, unlike failures of the later
                    // fetch in saveUserInfo.
                    setSuccess(false);
                    saveInfoResult.setValue(false);
                }
            });
        } else {
            //上传本地头像以及修改用户信息
            UserApi.getInstance().updateUserInfoWithAvatar(context, userInfo, avatarUri, new ResultCallback2<String>() {
                @Override
                public void success(String data) {
                    submitInfo(InfoCompleteViewModel.this, saveInfoResult);
                }
                @Override
                public void failed(String error) {
                    setSuccess(false);
                    saveInfoResult.setValue(false);
                }
            });
        }
    }


    /**
     * Same flow as saveBasicInfo, plus height, weight and waist. The checks run in a different
     * order, with gender checked after birthday, and only emptiness is checked for the three
     * measures.
     */
    public void saveFullInfo(Context context,Uri avatarUri, int genderSelected, String nickName, String birthday, String province,
                             String city, String county, String height, String bodyWeight, String waistSize) {

        //必须有头像：新选择的或已有的
        if (null == avatarUri && (null == UserInfoLiveData.getInstance().getValue() || StringUtils.isEmpty(UserInfoLiveData.getInstance().getValue().getAvatarUrl()))) {
            ToastUtils.showLong(R.string.commit_avatar_tips);
            return;
        }

        if (StringUtils.isEmpty(nickName)) {
            ToastUtils.showLong(R.string.commit_nickname_tips);
            return;
        }

        if (16 < nickName.length()) {
            ToastUtils.showLong(R.string.commit_nickname_length_tips);
            return;
        }

        if (StringUtils.isEmpty(birthday)) {
            ToastUtils.showLong(R.string.commit_birthday_tips);
            return;
        }

        if (0 == genderSelected) {
            ToastUtils.showLong(R.string.commit_gender_tips);
            return;
        }

        if (StringUtils.isEmpty(height)) {
            ToastUtils.showLong(R.string.commit_height_tips);
            return;
        }

        if (StringUtils.isEmpty(bodyWeight)) {
            ToastUtils.showLong(R.string.commit_weight_tips);
            return;
        }

        if (StringUtils.isEmpty(waistSize)) {
            ToastUtils.showLong(R.string.commit_waist_tips);
            return;
        }

        if (StringUtils.isEmpty(province)) {
            ToastUtils.showLong(R.string.commit_address_tips);
            return;
        }

        if (StringUtils.isEmpty(city)) {
            ToastUtils.showLong(R.string.commit_address_tips);
            return;
        }


        setSuccess(true);

        UserInfo userInfo = new UserInfo();
        if (null != UserInfoLiveData.getInstance().getValue()) {
            userInfo = UserInfoLiveData.getInstance().getValue();
        }

        userInfo.setGender(genderSelected);
        userInfo.setNickName(nickName);
        userInfo.setBirthday(DateUtils.parseDate(birthday));
        userInfo.setCountry(app.getString(R.string.app_country_china));
        userInfo.setProvince(province);
        userInfo.setCity(city);
        userInfo.setDistrict(county);
        // The measures must be integer strings: Integer.valueOf throws on input such as "170.5"
        // after the flag has already been raised. Weight is stored multiplied by ten, so "65"
        // becomes 650.
        userInfo.setHeight(Integer.valueOf(height));
        userInfo.setWeight(Integer.valueOf(bodyWeight) * 10);
        userInfo.setWaist(Integer.valueOf(waistSize));


        if (null == avatarUri) {
            //本地修改用户信息，接口
            UserApi.getInstance().updateUserInfo(userInfo, new ResultCallback2<String>() {
                @Override
                public void success(String data) {
                    submitInfo(InfoCompleteViewModel.this, saveInfoResult);
                }
                @Override
                public void failed(String error) {
                    setSuccess(false);
                    saveInfoResult.setValue(false);
                }
            });
        } else {
            //上传本地头像以及修改用户信息
            UserApi.getInstance().updateUserInfoWithAvatar(context, userInfo, avatarUri, new ResultCallback2<String>() {
                @Override
                public void success(String data) {
                    submitInfo(InfoCompleteViewModel.this, saveInfoResult);
                }
                @Override
                public void failed(String error) {
                    setSuccess(false);
                    saveInfoResult.setValue(false);
                }
            });
        }
    }

    //提交用户信息
    public static void submitInfo( InfoCompleteViewModel viewModel, MutableLiveData<Boolean> result) {
        // Static forwarder that lets the anonymous callbacks start the user fetch with whichever
        // result LiveData they report to.
        viewModel.saveUserInfo(result);
    }



    /**
     * Checks only gender and birthday, never avatar, nickname or address. Every outcome is posted
     * to saveInfoResult, and update failures also show a toast.
     */
    public void saveBodyInfo(UserInfo userInfo, int genderSelected, String birthDate, String heightValue,
                             String weightValue, String waistValue) {
        // 验证必要字段
        if (genderSelected == 0) {
            ToastUtils.showLong(R.string.commit_gender_tips);
            return;
        }

        if (StringUtils.isEmpty(birthDate)) {
            ToastUtils.showLong(R.string.commit_birthday_tips);
            return;
        }


        setSuccess(true);

        // The userInfo passed in is used only when no cached user exists; if it is null and
        // nothing is cached, the save fails.
        if (null != UserInfoLiveData.getInstance().getValue()) {
            userInfo = UserInfoLiveData.getInstance().getValue();
        }
        if (null == userInfo) {
            setSuccess(false);
            saveInfoResult.setValue(false);
            return;
        }

        userInfo.setGender(genderSelected);
        userInfo.setBirthday(DateUtils.parseDate(birthDate));
        // The three measures are not checked for emptiness, so an empty or non-integer string
        // throws here. Weight is scaled by ten, so "72" becomes 720.
        userInfo.setHeight(Integer.valueOf(heightValue));
        userInfo.setWeight(Integer.valueOf(weightValue) * 10);
        userInfo.setWaist(Integer.valueOf(waistValue));

        //本地修改用户信息，接口
        UserApi.getInstance().updateUserInfo(userInfo, new ResultCallback2<String>() {
            @Override
            public void success(String data) {
                submitInfo(InfoCompleteViewModel.this, saveInfoResult);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                saveInfoResult.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * Performs no validation, so an empty or non-integer value throws on the first Integer.valueOf
     * after the flag is raised. With no cached user, a fresh UserInfo carrying only these three
     * fields is sent. The outcome goes to bodyInfoResult.
     */
    public void saveBodyMeasure(String heightValue, String weightValue, String waistValue) {

        setSuccess(true);
        UserInfo userInfo = new UserInfo();
        if (null != UserInfoLiveData.getInstance().getValue()) {
            userInfo = UserInfoLiveData.getInstance().getValue();
        }

        userInfo.setHeight(Integer.valueOf(heightValue));
        // Weight is scaled by ten as in the other saves: "80" is sent as 800.
        userInfo.setWeight(Integer.valueOf(weightValue) * 10);
        userInfo.setWaist(Integer.valueOf(waistValue));

        //本地修改用户信息，接口
        UserApi.getInstance().updateUserInfo(userInfo, new ResultCallback2<String>() {
            @Override
            public void success(String data) {
                submitInfo(InfoCompleteViewModel.this, bodyInfoResult);
            }
            @Override
            public void failed(String error) {
                setSuccess(false);
                bodyInfoResult.setValue(false);
                ToastUtils.showLong(error);
            }
        });
    }

    /**
     * 更新饮食目标
     */
    public void saveDietTarget(int target, int meals, int exercise, double carb, int protein, double fat) {

        // The returned UserDietBean is discarded and no LiveData is posted. The caller sees only
        // the flag change and, on failure, the toast.
        setSuccess(true);

        UserApi.getInstance().calculateDiet(
                target, meals, exercise, carb, protein, fat,
                new ResultCallback2<UserDietBean>() {

                    @Override
                    public void success(UserDietBean data) {
                        setSuccess(false);
                    }

                    @Override
                    public void failed(String error) {
                        setSuccess(false);
                        ToastUtils.showLong(error);
                    }
                }
        );
    }



}
