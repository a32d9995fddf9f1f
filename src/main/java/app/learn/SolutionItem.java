/*
 * Holds a bookmarked program's id, number and name, the three values bound into pro_fav_list.
 */
package app.learn;

public class SolutionItem {

    public int number, id;
    public String prName;

}
