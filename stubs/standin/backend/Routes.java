/*
 * Part of the backend stand-in (see Backend): the endpoints that the app's parts call. Each part adds
 * a class of its own beside this one with a static register(Backend) and one line here.
 */
package standin.backend;

final class Routes {

    private Routes() {
    }

    static void register(Backend backend) {
        CustomerServiceRoutes.register(backend);
        XiaonengRoutes.register(backend);
        LoginRoutes.register(backend);
        QbankRoutes.register(backend);
        RecruitRoutes.register(backend);
        PayRoutes.register(backend);
        StartRoutes.register(backend);
        ForumRoutes.register(backend);
        ExerciseRoutes.register(backend);
        LivingRoutes.register(backend);
        AiClassRoutes.register(backend);
        CourseHomeRoutes.register(backend);
        RollCardRoutes.register(backend);
        CoursesRoutes.register(backend);
        VideoRoutes.register(backend);
        ClockInRoutes.register(backend);
        FlashRoutes.register(backend);
        AdBannerRoutes.register(backend);
        MockRoutes.register(backend);
        UserCenterRoutes.register(backend);
        ZhiboRoutes.register(backend);
        HomeRoutes.register(backend);
        TSpeakRoutes.register(backend);
        LivingSdkRoutes.register(backend);
    }
}
