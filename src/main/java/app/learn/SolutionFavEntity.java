/*
 * Row data for sol_fav_list, bound column by column in SolutionFavDao.
 */
package app.learn;

public class SolutionFavEntity
{
    public int id;
    public int number;
    public String prname;
}
