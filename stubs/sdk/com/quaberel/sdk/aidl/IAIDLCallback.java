// Stand-in for the push vendor-core SDK's AIDL callback interface (com.quaberel.sdk.aidl), which is
// not served. CoreConsts only passes its binder on.
package com.quaberel.sdk.aidl;

import android.os.IInterface;

public interface IAIDLCallback extends IInterface {
}
