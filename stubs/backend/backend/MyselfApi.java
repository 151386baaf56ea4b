/*
 * Part of the backend stand-in (see StandInServer): the paths of the "myself" area: profile, my courses, favourites, notices and agreements.
 */
package backend;

public class MyselfApi {

    MyselfApi(StandInServer s) {
    }
}
