/*
 * Describes a reusable SQL statement: values are bound by index, then the statement is executed or
 * inserted, reset for reuse and closed.
 */
package unnamed;

/**
 * 表示一个SQL语句
 */
public interface SqlStatement {

    /**
     * 绑定参数到该语句
     */
    void bindString(int index, String value);

    /**
     * 绑定参数到该语句
     */
    void bindDouble(int index, double value);

    /**
     * 绑定参数到该语句
     */
    void bindLong(int index, long value);

    /**
     * 关闭语句
     */
    void close();

    /**
     * 重置语句
     */
    void reset();

    Object getBoundValue();

    /**
     * 执行语句
     */
    void execute();

    /**
     * 执行插入语句
     */
    long executeInsert();
}
