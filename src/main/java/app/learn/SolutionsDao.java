package app.learn;

/**
 * The bookmarks of sol_fav_list: whether an id is bookmarked, 1 or 0.
 */
public interface SolutionsDao {
    int isFavorite(int id);
}
