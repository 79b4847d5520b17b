/*
 * Renders a CashFlowReport as CSV text, with one column per account between a label column and a
 * total column. build allocates a shared row buffer, writes the header, the expense section, an
 * empty row and the income section, and stores the result for getText. Every write goes through
 * flushRow, which emits the buffer and resets each cell to an empty string, so each step fills
 * only the cells it needs. Amounts are rounded to the main currency's digit count, and zero
 * amounts are left blank.
 */
package unnamed;

import com.opencsv.CSVWriter;
import org.apache.commons.io.IOUtils;
import android.content.Context;

import java.io.StringWriter;
import java.util.Arrays;

public class CsvReportBuilder {

	private final Context context;
	private final CashFlowReport report;
	private String title;
	private String text;
	private CurrencyEntry format;
	private CSVWriter csvWriter;
	private String[] row;

	public CsvReportBuilder(Context context, CashFlowReport report, String title) {
		this.context = context;
		this.report = report;
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void build() {
		StringWriter stringWriter = new StringWriter();
		csvWriter = new CSVWriter(stringWriter);
		try {
			// Row width is accounts + 2: index 0 holds labels, indexes 1..n hold the accounts in
			// report order, and the last index holds the total. With 3 accounts the row has 5
			// cells.
			row = new String[report.accounts.size() + 2];
			CurrencyRepository currencyRepository = CurrencyRepository.getInstance();
			format = currencyRepository.findCurrency(currencyRepository.getMainCurrencyCode());
			writeHeader();
			writeExpenses();
			flushRow();
			writeIncomes();
		} finally {
			IOUtils.closeQuietly(csvWriter);
			text = stringWriter.toString();
		}
	}

	private void writeHeader() {
		// A new array starts with nulls, so it is filled with empty strings before the first row
		// is written.
		Arrays.fill(row, "");
		row[0] = context.getString(StringIds.cash_flow_report);
		flushRow();
		row[0] = title;
		flushRow();
		row[0] = context.getString(StringIds.currency_label);
		row[1] = format.name;
		flushRow();
		// The second flush writes an all-empty row that separates the header from the first
		// section.
		flushRow();
	}

	private void writeIncomes() {
		double incomeTotal = report.getIncomeTotal();
		if (incomeTotal != 0) {
			row[0] = context.getString(StringIds.incomes_title);
			flushRow();
			for (int i = 0; i < report.accounts.size(); i++) {
				AccountTotals account = report.accounts.get(i);
				row[i + 1] = account.accountName;
			}
			row[row.length - 1] = context.getString(StringIds.total_label);
			flushRow();

			for (CategoryTotal category : report.getIncomeCategories()) {
				writeCategoryRows(category);
			}

			row[0] = context.getString(StringIds.total_label);
			for (int i = 0; i < report.accounts.size(); i++) {
				double amount = report.accounts.get(i).expenseTotal;
				if (amount != 0) {
					row[i + 1] = formatAmount(amount);
				}
			}
			row[row.length - 1] = formatAmount(incomeTotal);
			flushRow();
		}
	}

	private String formatAmount(double amount) {
		// Rounds to the currency's number of fraction digits and prints the double with
		// String.valueOf, so no currency symbol or grouping is added.
		return String.valueOf(MathUtils.round(amount, format.digits));
	}

	private void writeExpenses() {
		double expenseTotal = report.getExpenseTotal();
		if (expenseTotal != 0) {
			row[0] = context.getString(StringIds.expenses_title);
			flushRow();
			// The header row lists account names in the same column order used for the amounts
			// below it.
			for (int i = 0; i < report.accounts.size(); i++) {
				AccountTotals account = report.accounts.get(i);
				row[i + 1] = account.accountName;
			}
			row[row.length - 1] = context.getString(StringIds.total_label);
			flushRow();

			for (CategoryTotal category : report.getExpenseCategories()) {
				writeCategoryRows(category);
			}

			row[0] = context.getString(StringIds.total_label);
			for (int i = 0; i < report.accounts.size(); i++) {
				double amount = report.accounts.get(i).incomeTotal;
				if (amount != 0) {
					row[i + 1] = formatAmount(amount);
				}
			}
			row[row.length - 1] = formatAmount(expenseTotal);
			flushRow();
		}
	}

	private void writeCategoryRows(CategoryTotal category) {
		row[0] = category.name;
		for (int i = 0; i < report.accounts.size(); i++) {
			AccountTotals account = report.accounts.get(i);
			double amount = account.getCategoryTotal(category.categoryId);
			if (amount != 0) {
				row[i + 1] = formatAmount(amount);
			}
		}
		if (category.total != 0) row[row.length - 1] = formatAmount(category.total);
		flushRow();

		for (SubcategoryTotal subcategory : category.subcategories) {
			// Subcategory rows are indented with four spaces in the label cell, since CSV has no
			// styling.
			row[0] = "    " + subcategory.name;
			for (int i = 0; i < report.accounts.size(); i++) {
				AccountTotals account = report.accounts.get(i);
				// Per-account amounts are looked up by the merged category's id together with the
				// subcategory id.
				double amount = account.getSubcategoryTotal(category.categoryId, subcategory.id);
				if (amount != 0) {
					row[i + 1] = formatAmount(amount);
				}
			}
			if (subcategory.amount != 0) row[row.length - 1] = formatAmount(subcategory.amount);
			flushRow();
		}
	}

	private void flushRow() {
		csvWriter.writeNext(row);
		Arrays.fill(row, "");
	}
}
