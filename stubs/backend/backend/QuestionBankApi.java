/*
 * Part of the backend stand-in (see StandInServer): the paths of question bank: catalogs, practice, papers, answers and results.
 */
package backend;

public class QuestionBankApi {

    QuestionBankApi(StandInServer s) {
    }
}
