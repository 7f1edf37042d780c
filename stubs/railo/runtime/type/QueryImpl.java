// Stand-in for the engine that hosts the pages: a query of named columns; the current row starts at 1.
package railo.runtime.type;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import railo.runtime.exp.PageException;
import railo.runtime.op.Operator;

public final class QueryImpl implements Query {
	private final Map<Collection.Key, List<Object>> columns = new LinkedHashMap<>();
	private int rows;
	private int current = 1;

	public QueryImpl(String[] columnNames) {
		for (String name : columnNames) columns.put(KeyImpl.intern(name), new ArrayList<>());
	}

	public int addRow() {
		for (List<Object> column : columns.values()) column.add("");
		return ++rows;
	}

	/** The values of a column; throws where the query has no such column. */
	private List<Object> column(Collection.Key key) {
		List<Object> values = columns.get(key);
		if (values == null) throw new PageException("column [" + key + "] doesn't exist in query");
		return values;
	}

	public void setAt(String column, int row, Object value) {
		column(KeyImpl.intern(column)).set(row - 1, value);
	}

	public int getCurrentrow() {
		return current;
	}

	/**
	 * This stub sets the current row even when the row is out of range and then returns false, so
	 * later reads give "". Railo's query moves only to a row that exists.
	 */
	public boolean go(int row) {
		current = row;
		return row >= 1 && row <= rows;
	}

	public int getRecordcount() {
		return rows;
	}

	public void sort(Collection.Key column) {
		List<Object> values = column(column);
		List<Integer> order = new ArrayList<>();
		for (int row = 0; row < rows; row++) order.add(row);
		order.sort((a, b) -> Operator.compare(values.get(a), values.get(b)));
		for (Map.Entry<Collection.Key, List<Object>> entry : columns.entrySet()) {
			List<Object> sorted = new ArrayList<>();
			for (int row : order) sorted.add(entry.getValue().get(row));
			entry.setValue(sorted);
		}
	}

	public Object get(Collection.Key key) {
		column(key);
		return get(key, null);
	}

	public Object get(Collection.Key key, Object defaultValue) {
		List<Object> values = columns.get(key);
		if (values == null) return defaultValue;
		return current >= 1 && current <= rows ? values.get(current - 1) : "";
	}

	public Object set(Collection.Key key, Object value) {
		setAt(key.getString(), current, value);
		return value;
	}

	public boolean containsKey(Collection.Key key) {
		return columns.containsKey(key);
	}
}
