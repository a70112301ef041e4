/*
 * Categories of a search hit, one for each list in SearchResponse.
 */
package unnamed;

public enum ResultType {

    PEOPLE, KELURAHAN, QLUE, POI, FORUM
}
