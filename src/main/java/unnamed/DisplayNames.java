/*
 * Gives a share's name, or its id as text when the name is null.
 */
package unnamed;

public final class DisplayNames {

    public static String nameOf(ShareResult share) {
        return share.name == null
                ? share.id.toString()
                : share.name;
    }

}
