package duia.duiaapp.login.core.model;

/**
 * Face check answers.
 */
public class FaceEntity {

    /**
     * The face check tries the user has left today.
     */
    public static class checkNumEntity {
        public int checkNum;
    }
}
