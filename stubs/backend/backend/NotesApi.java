/*
 * Part of the backend stand-in (see StandInServer): the paths of question bank records: analyses, notes, collections, wrong questions and exam history.
 */
package backend;

public class NotesApi {

    NotesApi(StandInServer s) {
    }
}
