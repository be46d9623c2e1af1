package duia.duiaapp.login.core.model;

/**
 * Answer of a network-identity bind or unbind: the user the identity is bound to.
 */
public class WauthBindEntity {
    public int userId;
}
