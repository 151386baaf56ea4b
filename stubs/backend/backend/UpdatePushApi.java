/*
 * Part of the backend stand-in (see StandInServer): the paths of app update and push tags.
 */
package backend;

public class UpdatePushApi {

    UpdatePushApi(StandInServer s) {
    }
}
