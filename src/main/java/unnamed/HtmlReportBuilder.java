/*
 * Renders a CashFlowReport as an HTML page with an expense table and an income table, skipping
 * each when its total is 0. build sizes a shared row buffer, then writes the head, the two
 * sections and the closing tags, in that order, into one StringBuilder and stores the result for
 * getHtml. Each table writer fills row cells and emits them with writeRow or writeTableHeader,
 * which escape every cell and then clear the buffer to null. When includeSubcategories is false,
 * the row has only the label and total cells and the per-account columns are skipped.
 */
package unnamed;

import org.apache.commons.lang3.StringEscapeUtils;
import org.apache.commons.lang3.StringUtils;
import android.content.Context;

import java.util.Arrays;

public class HtmlReportBuilder {

	private final Context context;
	private final CashFlowReport report;
	private final String title;
	private final boolean includeSubcategories;
	private String html;
	private CurrencyEntry format;
	private StringBuilder htmlBuilder;
	private String[] row;

	public HtmlReportBuilder(Context context, CashFlowReport report, String title, boolean includeSubcategories) {
		this.context = context;
		this.report = report;
		this.title = title;
		this.includeSubcategories = includeSubcategories;
	}

	public String getHtml() {
		return html;
	}

	public void build() {
		htmlBuilder = new StringBuilder();
		row = new String[countColumns()];
		CurrencyRepository currencyRepository = CurrencyRepository.getInstance();
		// format is set before any section is written because every formatAmount call depends on
		// it.
		format = currencyRepository.findCurrency(currencyRepository.getMainCurrencyCode());
		writeHead();
		writeExpenses();
		writeIncomes();
		writeFoot();
		html = htmlBuilder.toString();
	}

	// Name and total columns, plus one column per account when enabled
	private int countColumns() {
		return includeSubcategories ? (report.accounts.size() + 2) : 2;
	}

	private void writeHead() {
		htmlBuilder.append("<html>\n");
		htmlBuilder.append("<head>\n");
		htmlBuilder.append("<meta charset=\"utf-8\">\n");
		htmlBuilder.append("<title>").append(context.getString(StringIds.cash_flow_report)).append("</title>\n");
		htmlBuilder.append("</head>\n");
		htmlBuilder.append("<body>\n");
		htmlBuilder.append("<h2>");
		htmlBuilder.append(title);
		htmlBuilder.append("</h2>\n");
	}

	private void writeFoot() {
		htmlBuilder.append("</body></html>");
	}

	private void writeIncomes() {
		double incomeTotal = report.getIncomeTotal();
		if (incomeTotal != 0) {
			writeTableHeader(context.getString(StringIds.incomes_title));
			for (CategoryTotal category : report.getIncomeCategories()) {
				writeCategoryRows(category);
			}

			// The label goes in the first cell and the report total in the last; when per-account
			// columns are on, each nonzero account figure fills its own cell.
			row[0] = context.getString(StringIds.total_label);
			if (includeSubcategories) {
				for (int i = 0; i < report.accounts.size(); i++) {
					double amount = report.accounts.get(i).expenseTotal;
					if (amount != 0) {
						row[i + 1] = formatAmount(amount);
					}
				}
			}
			row[row.length - 1] = formatAmount(incomeTotal);
			writeNormalRow();
			writeTableFoot();
		}
	}

	private String formatAmount(double amount) {
		// Delegates to MoneyFormatter with the main currency code, unlike the CSV output, which
		// prints rounded plain numbers.
		return MoneyFormatter.format(amount, format.code);
	}

	private void writeExpenses() {
		double expenseTotal = report.getExpenseTotal();
		if (expenseTotal != 0) {
			writeTableHeader(context.getString(StringIds.expenses_title));
			for (CategoryTotal category : report.getExpenseCategories()) {
				writeCategoryRows(category);
			}

			row[0] = context.getString(StringIds.total_label);
			if (includeSubcategories) {
				for (int i = 0; i < report.accounts.size(); i++) {
					double amount = report.accounts.get(i).incomeTotal;
					if (amount != 0) {
						row[i + 1] = formatAmount(amount);
					}
				}
			}
			row[row.length - 1] = formatAmount(expenseTotal);
			writeNormalRow();
			writeTableFoot();
		}
	}

	/**
	 * Fills in the account names (when per-account columns are on) and the total label, then
	 * writes them as th cells. The first cell is left unset, so it prints empty above the label
	 * column.
	 */
	private void writeTableHeader(String title) {
		if (includeSubcategories) {
			for (int i = 0; i < report.accounts.size(); i++) {
				AccountTotals account = report.accounts.get(i);
				row[i + 1] = account.accountName;
			}
		}
		row[row.length - 1] = context.getString(StringIds.total_label);

		htmlBuilder.append("<h3>").append(title).append("</h3>\n");
		htmlBuilder.append("<table cellpadding=\"10\" cellspacing=\"0\" border=\"1\" bordercolor=\"#C0C0C0\" width=\"80%\">\n");
		htmlBuilder.append("<tr>\n");
		// escapeHtml4 handles cell text such as names containing < or &, and defaultString turns
		// unset null cells into "".
		for (String cell : row) {
			htmlBuilder.append("<th>").append(StringEscapeUtils.escapeHtml4(StringUtils.defaultString(cell))).append("</th>\n");
		}
		htmlBuilder.append("</tr>\n");
		// Cleared to null; unset cells are written empty.
		Arrays.fill(row, null);
	}

	private void writeTableFoot() {
		htmlBuilder.append("</table>\n");
	}

	/**
	 * Writes a bold category row, then one indented row per subcategory in the order the merged
	 * category holds them; zero amounts stay blank.
	 */
	private void writeCategoryRows(CategoryTotal category) {
		row[0] = category.name;
		if (includeSubcategories) {
			for (int i = 0; i < report.accounts.size(); i++) {
				AccountTotals account = report.accounts.get(i);
				double amount = account.getCategoryTotal(category.categoryId);
				if (amount != 0) {
					row[i + 1] = formatAmount(amount);
				}
			}
		}
		if (category.total != 0) row[row.length - 1] = formatAmount(category.total);
		writeNormalRow();

		for (SubcategoryTotal subcategory : category.subcategories) {
			row[0] = subcategory.name;
			if (includeSubcategories) {
				for (int i = 0; i < report.accounts.size(); i++) {
					AccountTotals account = report.accounts.get(i);
					double amount = account.getSubcategoryTotal(category.categoryId, subcategory.id);
					if (amount != 0) {
						row[i + 1] = formatAmount(amount);
					}
				}
			}
			if (subcategory.amount != 0) row[row.length - 1] = formatAmount(subcategory.amount);
			writeRow(true);
		}
	}

	private void writeNormalRow() {
		writeRow(false);
	}

	/**
	 * Only the first cell is styled: bold for category and total rows, 20px left padding for
	 * subcategory rows. After writing, every cell is reset to null for the next row.
	 */
	private void writeRow(boolean subcategory) {
		htmlBuilder.append("<tr>\n");
		for (int i = 0; i < row.length; i++) {
			String cell = row[i];
			if (i == 0) {
				if (subcategory) {
					htmlBuilder.append("<td style=\"padding-left: 20px\">").append(StringEscapeUtils.escapeHtml4(StringUtils.defaultString(cell))).append("</td>\n");
				} else {
					htmlBuilder.append("<td><strong>").append(StringEscapeUtils.escapeHtml4(StringUtils.defaultString(cell))).append("</strong></td>\n");
				}
			} else {
				htmlBuilder.append("<td>").append(StringEscapeUtils.escapeHtml4(StringUtils.defaultString(cell))).append("</td>\n");
			}
		}
		htmlBuilder.append("</tr>\n");
		Arrays.fill(row, null);
	}
}
