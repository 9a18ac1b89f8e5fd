/*
 * Adds nothing to BaseViewModel; only inherited behaviour is available here.
 */
package com.sellevan.fitness.viewmodel;

import com.sellevan.fitness.base.BaseViewModel;

public class SplashViewModel extends BaseViewModel {}
