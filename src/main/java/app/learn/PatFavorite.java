/*
 * Holds one pat_fav_list row: id, image value and pattern name.
 */
package app.learn;

public class PatFavorite
{
    public int id;

    public int image;

    public String prname;
}
