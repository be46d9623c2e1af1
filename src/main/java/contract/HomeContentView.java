package contract;

/**
 * The home list as its presenter drives it: a row whose data changed (by position), and the
 * function row's public class and week table parts.
 */
public interface HomeContentView {

    void refreshCurrentCourse(int position);

    void refreshPublicClasses();

    void refreshWeekTable();
}
