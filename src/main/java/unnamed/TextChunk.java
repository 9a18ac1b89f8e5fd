/*
 * Passes code 192, the text's default-charset bytes and langIndex to BaseContentBinding.
 */
package unnamed;

public class TextChunk extends BaseContentBinding {
    public TextChunk(String text, int langIndex) {
        super(192, text.getBytes(), langIndex);
    }
}
