/*
 * Extends the Getui SDK PushService unchanged, giving the app its own service class.
 */
package com.sellevan.fitness.service;

import com.igexin.sdk.PushService;

public class GetuiPushService extends PushService {

}
