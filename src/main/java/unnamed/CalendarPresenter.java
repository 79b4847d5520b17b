package unnamed;

/**
 * The type CalendarAdapter's constructor takes; CalendarView hands in none.
 */
public interface CalendarPresenter {
}
