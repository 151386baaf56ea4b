/*
 * Part of the backend stand-in (see StandInServer): the paths of home page, course lists, books and articles.
 */
package backend;

public class CatalogApi {

    CatalogApi(StandInServer s) {
    }
}
