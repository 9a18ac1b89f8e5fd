package unnamed;

public class ViewLayoutHelper {
    public void transform(float offset, float scale, float alpha, ViewTransformer viewTransformer) {
        // Only the offset is applied; scale and alpha are ignored.
        viewTransformer.setOffset(offset,.0f);
    }
}
