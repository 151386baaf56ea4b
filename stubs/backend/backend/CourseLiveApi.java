/*
 * Part of the backend stand-in (see StandInServer): the paths of recorded courses, lives, chat signature, reviews and bookings.
 */
package backend;

public class CourseLiveApi {

    CourseLiveApi(StandInServer s) {
    }
}
