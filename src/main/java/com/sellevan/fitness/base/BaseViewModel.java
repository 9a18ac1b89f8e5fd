package com.sellevan.fitness.base;

import androidx.lifecycle.ViewModel;

/** The base of the screens' view models; the screens create them through createViewModel(). */
public class BaseViewModel extends ViewModel {
}
