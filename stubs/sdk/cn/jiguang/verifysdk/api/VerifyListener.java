// Stand-in for JVerification's result callback of loginAuth (cn.jiguang.verifysdk.api): code, token or message, operator.
package cn.jiguang.verifysdk.api;

public interface VerifyListener {
    void onResult(int code, String content, String operator);
}
