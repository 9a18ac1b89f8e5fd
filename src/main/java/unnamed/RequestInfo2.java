package unnamed;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * 请求信息，包含 URL、请求头和请求体
 */
public interface RequestInfo2 {

    /**
     * 获取请求的URL
     * @return 请求的URL
     */
    String getUrl();

    /**
     * 获取请求头
     * @return 请求头映射
     */
    Map<String, String> getHeaders();

    /**
     * 获取请求体
     * @return 请求体
     */
    RequestBody getBody();

    /**
     * getHeaders returns the same kind of header map without the deprecation.
     */
    @Deprecated
    Map<String, String> getLegacyHeaders();

}
