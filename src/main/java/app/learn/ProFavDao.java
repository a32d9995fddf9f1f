package app.learn;

/**
 * The bookmarks of pro_fav_list: whether an id is bookmarked, 1 or 0.
 */
public interface ProFavDao {
    int isFavorite(int id);
}
