/*
 * Decides whether an operation passes a set of optional filters on date range, operation type,
 * account, and category or subcategory. resolveDates turns the chosen period into startDate and
 * endDate, and it must run before matches whenever period is not ALL, because matchesDate reads
 * both dates. matches checks date, type, account and category in that order and stops at the first
 * check that fails. Callers fill the public lists, and each flag switches its check on.
 */
package unnamed;

import com.ralmetix.budget.base.data.model.DbOperation;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class OperationFilter {

	public DateFilterType period;
	public final List<Integer> types;
	public final List<Long> accountIds;
	public boolean typeFilterEnabled;
	public boolean accountFilterEnabled;
	public boolean categoryFilterForType0;
	public boolean categoryFilterForType1;
	public final List<Long> categoryIdsForType0;
	public final List<Long> categoryIdsForType1;
	/**
	 * Keyed by category id and listing the allowed subcategory ids; this one map serves both type
	 * 0 and type 1 categories.
	 */
	public final Map<Long, List<Long>> subcategoryIds;

	public String name;
	public Date startDate;
	public Date endDate;

	private Calendar calendar;

	public OperationFilter() {
		period = DateFilterType.ALL;
		types = new LinkedList<Integer>();
		accountIds = new LinkedList<Long>();
		categoryIdsForType0 = new LinkedList<Long>();
		categoryIdsForType1 = new LinkedList<Long>();
		subcategoryIds = new HashMap<Long, List<Long>>();
		calendar = Calendar.getInstance();
	}

	/**
	 * ALL and any period without its own case leave startDate and endDate unchanged.
	 */
	public void resolveDates() {
		switch (period) {
		case CURRENT_PERIOD:
			// Start of current period
			calendar.setTime(new Date());
			// Setting day 1 and hour 0 gives the start of the current month; the end is the moment
			// of the call.
			calendar.set(Calendar.DATE, 1);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			startDate = calendar.getTime();
			endDate = new Date();
			break;

		case CURRENT_WEEK:
			// Start of current week
			calendar.setTime(new Date());
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			// Moving to the locale's first day of the week after zeroing the time gives the start
			// of the week.
			calendar.set(Calendar.DAY_OF_WEEK, calendar.getFirstDayOfWeek());
			startDate = calendar.getTime();
			endDate = new Date();
			break;

		case TODAY:
			// Start of today
			calendar.setTime(new Date());
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			startDate = calendar.getTime();
			endDate = new Date();
			break;

		// Missing dates default to today. The range is widened to whole days, from 00:00:00 on the
		// start date through 23:59:59 on the end date.
		case CUSTOM:
			calendar.setTime(startDate == null ? new Date() : startDate);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.clear(Calendar.MINUTE);
			calendar.clear(Calendar.SECOND);
			startDate = calendar.getTime();
			calendar.setTime(endDate == null ? new Date() : endDate);
			calendar.set(Calendar.HOUR_OF_DAY, 23);
			calendar.set(Calendar.MINUTE, 59);
			calendar.set(Calendar.SECOND, 59);
			endDate = calendar.getTime();
			break;

		default:
			break;
		}
	}

	public boolean matches(DbOperation operation) {
		return matchesDate(operation) && matchesType(operation) && matchesAccount(operation) && matchesCategory(operation);
	}

	private boolean matchesCategory(DbOperation operation) {
		boolean matches = false;
		// -1 stands for an operation without subcategory
		long subcategoryId = (operation.getSubcategoryId() == null) ? -1 : operation.getSubcategoryId();
		// Example: categoryIdsForType1 = [5] and subcategoryIds = {5: [7]} let a type-1 operation
		// in category 5 pass with subcategory 7 or with no subcategory, but not with subcategory
		// 8, nor any operation in category 6.
		if (categoryFilterForType1 && operation.getType() == 1) {
			if (subcategoryId >= 0) {
				if (categoryIdsForType1.contains(operation.getCategoryId())) {
					List<Long> subcategories = subcategoryIds.get(operation.getCategoryId());
					matches = (subcategories != null) && subcategories.contains(subcategoryId);
				}
			} else {
				matches = categoryIdsForType1.contains(operation.getCategoryId());
			}
		} else if (categoryFilterForType0 && operation.getType() == 0) {
			if (subcategoryId >= 0) {
				if (categoryIdsForType0.contains(operation.getCategoryId())) {
					List<Long> subcategories = subcategoryIds.get(operation.getCategoryId());
					matches = (subcategories != null) && subcategories.contains(subcategoryId);
				}
			} else {
				matches = categoryIdsForType0.contains(operation.getCategoryId());
			}
		} else {
			matches = true;
		}
		return matches;
	}

	private boolean matchesAccount(DbOperation operation) {
		if (accountFilterEnabled) {
			// Passes if the operation references any listed account; an enabled filter with an
			// empty list rejects every operation.
			for (Long accountId : accountIds) {
				if (operation.hasAccountReference(accountId)) {
					return true;
				}
			}
			return false;
		}
		return true;
	}

	private boolean matchesType(DbOperation operation) {
		return !typeFilterEnabled || types.contains(operation.getType());
	}

	private boolean matchesDate(DbOperation operation) {
		boolean matches = true;
		if (period != DateFilterType.ALL) {
			long operationTimestamp = operation.getDate().getTime();
			// Both bounds are inclusive.
			matches = operationTimestamp >= startDate.getTime() && operationTimestamp <= endDate.getTime();
		}
		return matches;
	}
}
