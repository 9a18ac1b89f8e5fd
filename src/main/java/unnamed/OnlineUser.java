package unnamed;

/**
 * The number of users online (GET api/users/online), fetched after each login.
 */
public class OnlineUser extends BaseBean<OnlineUser> {
    /**
     * An int, so it is 0, never null, when unset.
     */
    public int count;
}
