package com.sellevan.fitness.base;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The base of the screens' view models; the screens create them through createViewModel(). A
 * request in progress is flagged with setSuccess(true) and cleared with setSuccess(false); the
 * screen shows its loading dialog meanwhile.
 */
public class BaseViewModel extends ViewModel {
    /**
     * This is null for a view model made before the application's onCreate.
     */
    public final Application app = AppApplication.getInstance();
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();

    public void setSuccess(boolean inProgress) {
        // postValue may be called from any thread. Several posts before the main thread runs
        // deliver only the last.
        loading.postValue(inProgress);
    }
}
