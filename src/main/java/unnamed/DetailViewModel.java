package unnamed;

/**
 * The second page of lessons for a plan day: the lessons listed by tag (all tags), paged the same
 * way as LessonListFragment.
 */
public class DetailViewModel extends LessonListFragment {

    public static DetailViewModel newInstance(String dateKey) {
        return withDate(new DetailViewModel(), dateKey);
    }

    @Override
    public void observeLessons() {
        // Observes lessonListMore rather than the base list, so this page shows the second list.
        viewModel.lessonListMore.observe(getViewLifecycleOwner(), this::showLessons);
    }

    @Override
    public void load(boolean reload) {
        isReload = reload;
        // Always loads from the network, bypassing any cache.
        viewModel.loadMoreLessons(CacheStrategy.ONLY_NETWORK, reload, null);
    }
}
