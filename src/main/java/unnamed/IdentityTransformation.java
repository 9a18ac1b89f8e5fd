/*
 * A ResourceTransformation2 that returns the given resource unchanged, whatever the requested
 * width and height.
 */
package unnamed;

/**
 * 原样返回资源的转换
 *
 * @param <T> 资源类型
 */
public class IdentityTransformation<T> implements ResourceTransformation2<T> {

    /**
     * One shared object serves every type T, since apply never looks at the resource.
     */
    public static final ResourceTransformation2<?> INSTANCE = new IdentityTransformation<Object>();

    /**
     * 得到实例
     */
    @SuppressWarnings("unchecked")
    public static <T> IdentityTransformation<T> getInstance() {
        return (IdentityTransformation<T>) INSTANCE;
    }

    @Override
    public Resource2<T> apply(Resource2<T> resource, int outWidth, int outHeight) {
        return resource;
    }

    @Override
    public String getName() {
        return "";
    }
}
