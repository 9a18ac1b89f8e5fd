/*
 * Stores one sparse linear row: a coefficient per variable, kept in three parallel arrays whose
 * slots are chained into a singly linked list in ascending variable id order. put sets a
 * coefficient and updateVariable adds to one. Both place new entries in a free slot and double the
 * arrays when none is left, while removeVariable unlinks an entry and marks its slot free.
 * initFromRow substitutes another row into this one by calling removeVariable and then
 * updateVariable. Single-entry insertions and removals adjust the variable's usageCount and call
 * addToRow, or removeFromRow when the caller's flag asks, with the solver.
 */
package unnamed;

import java.util.Arrays;

/**
 * Implements ArrayRow2.Row; the position used by getVariable and getValueAt is the position in
 * list order, not the slot number.
 */
public class ArrayRow implements ArrayRow2.Row {

    /**
     * Lookup from a variable id to its SolverVariable; getVariable, toString and clear read
     * cache.variables[variableIds[i]].
     */
    public final VariableCache cache;
    /**
     * Cleared by removeVariable when the removed variable is this one; nothing in this class sets
     * it to a non-null value.
     */
    public SolverVariable dominantVariable = null;
    /**
     * Number of linked entries; every traversal stops after size steps as well as at a -1 next
     * pointer.
     */
    public int size = 0;

    /**
     * A value of -1 marks a slot freed by removeVariable, which put and updateVariable look for
     * when reusing slots.
     */
    public int[] variableIds = new int[8]; // the variables in the equation.
    // now used as a linked list, head and next pointers:
    public int[] nextIndices = new int[8]; // next slot of each entry, -1 ends the list
    /**
     * Indexed by slot like variableIds and nextIndices; all three arrays are grown together.
     */
    public float[] values = new float[8]; // coefficient of each variable
    /**
     * Doubled whenever an insertion finds no free slot, and the three arrays are copied to the new
     * length, e.g. 8 to 16.
     */
    public int capacity = 8; // current storage capacity...
    /**
     * head is the slot of the first, smallest-id entry, or -1 when empty. While not full, tail is
     * the highest slot handed out so far; once full, removeVariable points it at the slot it just
     * freed.
     */
    public int tail = -1, head = -1;
    /**
     * Set when tail reaches the array end or size reaches the array length; from then on a free
     * slot must come from tail or from a scan for -1.
     */
    public boolean full = false;
    /**
     * Passed to addToRow and removeFromRow on each variable entered into or taken out of this row.
     */
    public final ArrayRow2 solver;
    /**
     * Magnitude below which updateVariable treats a value or a sum as zero; it is static, so
     * changing it affects all rows.
     */
    public static float epsilon = 0.001f;

    public ArrayRow(ArrayRow2 solver, VariableCache cache) {
        this.solver = solver;
        this.cache = cache;
    }

    @Override
    public void divideByAmount(float amount) {
        // Scales each coefficient in place; by float rules an amount of 0 gives infinities or NaN.
        int i = head;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            values[i] /= amount;
        }
    }

    @Override
    public SolverVariable getVariable(int index) {
        // Walks the list to the index-th entry, so index 0 is the smallest id; an index at or past
        // size returns null.
        int i = head;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            if (j == index) {
                return cache.variables[variableIds[i]];
            }
        }
        return null;
    }

    // 移除一个变量
    @Override
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        // Cleared even if the variable turns out not to be in this row.
        if (dominantVariable == variable) {
            dominantVariable = null;
        }
        if (head == -1) {
            return 0;
        }
        // previous trails i by one node, so the predecessor can be relinked around the removed
        // slot.
        int i = head, previous = -1;
        int j = 0;
        for (int k = -1; i != -1 && j < size; k = i, i = nextIndices[i], previous = k, j++) {
            if (variableIds[i] == variable.id) {
                if (i == head) {
                    head = nextIndices[i];
                } else {
                    nextIndices[previous] = nextIndices[i];
                }
                if (removeFromDefinition) {
                    variable.removeFromRow(solver);
                }
                variable.usageCount--;
                size--;
                // Marks the slot free; put and updateVariable reuse slots whose id is -1.
                variableIds[i] = -1;

                // When full, pointing tail at the freed slot lets the next insertion take it
                // without a scan. For example, freeing slot 3 of a full 8-slot row makes the next
                // put write into slot 3.
                if (full) {
                    this.tail = i;
                }
                // The coefficient stays in values after unlinking, so the removed value can be
                // returned; 0 is returned when the variable is absent.
                return values[i];
            }
        }
        return 0;
    }

    @Override
    public final float getValueFor(SolverVariable variable) {
        int i = head;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            // Absent variables give 0, the same as a zero coefficient; put and updateVariable
            // never keep a zero entry linked.
            if (variableIds[i] == variable.id) {
                return values[i];
            }
        }
        return 0;
    }

    @Override
    public String toString() {
        // Builds " -> coefficient : variable" for each entry in list order; an empty row gives an
        // empty string.
        String result = "";
        int i = head;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            result += " -> ";
            result += values[i] + " : ";
            result += cache.variables[variableIds[i]];
        }
        return result;
    }

    @Override
    public int getSize() {
        return size;
    }

    @Override
    public boolean contains(SolverVariable variable) {
        if (head == -1) return false;
        for (int i = head, j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            if (variableIds[i] == variable.id) return true;
        }
        return false;
    }

    @Override
    public final void clear() {
        // Calls removeFromRow for each listed variable, skipping null cache entries, but leaves
        // usageCount and the arrays untouched. Resetting head, tail and full makes the next put
        // start again at slot 0.
        for (int i = head, j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            SolverVariable variable = cache.variables[variableIds[i]];
            if (variable != null) {
                variable.removeFromRow(solver);
            }
        }
        head = -1;
        this.tail = -1;
        full = false;
        size = 0;
    }

    @Override
    public float getValueAt(int index) {
        // Same walk as getVariable; an out-of-range index gives 0.
        int i = head;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            if (j == index) {
                return values[i];
            }
        }
        return 0;
    }

    // sets the coefficient of a variable; zero removes it
    @Override
    public final void put(SolverVariable variable, float value) {
        // A zero value removes the entry and always passes true to removeVariable, so put never
        // stores a zero coefficient.
        if (value == 0) {
            removeVariable(variable, true);
            return;
        }
        if (head == -1) { // 首次进来  简单添加
            // With an empty list, slot 0 becomes head and the only entry, and tail advances by one
            // unless the row is full.
            head = 0;
            values[head] = value;
            variableIds[head] = variable.id;
            nextIndices[head] = -1;
            variable.usageCount++;
            variable.addToRow(solver);
            size++;
            if (!full) {
                this.tail++;
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
            return;
        }

        int i = head, previous = -1;
        for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
            // An existing entry only has its value replaced; usageCount and addToRow are left as
            // they were.
            if (variableIds[i] == variable.id) {
                values[i] = value;
                return;
            }
            // Because the list is ascending, previous ends as the last entry with a smaller id,
            // which is the node the new entry goes after. If it stays -1, the new id is the
            // smallest and becomes head.
            if (variableIds[i] < variable.id) {
                previous = i;
            }
        }

        // Slot choice: while not full, take tail + 1; when full, take tail only if its id is -1.
        // Otherwise scan for any -1 slot when size leaves room, and grow only as a last resort.
        int availableIndice = tail;
        if (full) {
            if (variableIds[tail] != -1) {
                availableIndice = variableIds.length;
            }
        } else {
            availableIndice = tail + 1;
        }
        if (availableIndice >= variableIds.length && size < variableIds.length) {
            for (int o = 0; o < variableIds.length; o++) {
                if (variableIds[o] == -1) {
                    availableIndice = o;
                    break;
                }
            }
        }
        // Growth example: 8 entries fill slots 0 to 7, so tail is 7 and full is set. A ninth put
        // finds slot 7 occupied and no room, so capacity becomes 16 and tail is set to 7. The
        // entry goes into slot 8, and tail then advances to 8.
        if (availableIndice >= variableIds.length) {
            availableIndice = variableIds.length;
            this.capacity *= 2;
            full = false;
            tail = availableIndice - 1;
            values = Arrays.copyOf(values, capacity);
            variableIds = Arrays.copyOf(variableIds, capacity);
            nextIndices = Arrays.copyOf(nextIndices, capacity);
        }
        variableIds[availableIndice] = variable.id;
        values[availableIndice] = value;
        // Links the new slot after previous, or makes it the new head.
        if (previous != -1) {
            nextIndices[availableIndice] = nextIndices[previous];
            nextIndices[previous] = availableIndice;
        } else {
            nextIndices[availableIndice] = head;
            head = availableIndice;
        }
        variable.usageCount++;
        variable.addToRow(solver);
        size++;
        if (!full) {
            tail++;
        }
        // full also turns on when every slot holds an entry, even if tail has not reached the end.
        if (size >= variableIds.length) {
            full = true;
        }
        if (tail >= variableIds.length) {
            full = true;
            tail = variableIds.length - 1;
        }
    }

    /**
     * Adds value to the variable's coefficient instead of replacing it. A value within epsilon of
     * zero is ignored outright, and a sum within epsilon is snapped to 0 and the entry unlinked.
     * For example, 0.5 plus -0.4995 gives 0.0005, which is below 0.001, so the variable leaves the
     * row. New entries are placed by the same slot rules as put.
     */
    @Override
    public void updateVariable(SolverVariable variable, float value, boolean addToDefinition) {

        if (!(value > -epsilon && value < epsilon)) {
            if (head == -1) { // 首次进来  简单添加
                head = 0;
                values[head] = value;
                variableIds[head] = variable.id;
                nextIndices[head] = -1;
                variable.usageCount++;
                variable.addToRow(solver);
                size++;
                if (!full) {
                    this.tail++;
                    if (tail >= variableIds.length) {
                        full = true;
                        tail = variableIds.length - 1;
                    }
                }
            } else {

                int i = head, previous = -1;
                for (int j = 0; i != -1 && j < size; i = nextIndices[i], j++) {
                    if (variableIds[i] == variable.id) {
                        float amount = values[i] + value; // 原来的账本 加上新的变量值
                        if (amount > -epsilon && amount < epsilon) { // 把接近0的变小
                            amount = 0;
                        }
                        values[i] = amount;
                        if (amount == 0) { // 清空账本 并且remove
                            if (i == head) {
                                head = nextIndices[i];
                            } else {
                                nextIndices[previous] = nextIndices[i];
                            }
                            // removeFromRow runs only when addToDefinition is set, whereas put's
                            // zero path always asks for it.
                            if (addToDefinition) {
                                variable.removeFromRow(solver);
                            }
                            if (full) {
                                this.tail = i;
                            }
                            variable.usageCount--;
                            size--;
                        }
                        return;
                    }
                    if (variableIds[i] < variable.id) {
                        previous = i;
                    }
                }

                int availableIndice = tail;
                if (full) {
                    if (variableIds[tail] != -1) {
                        availableIndice = variableIds.length;
                    }
                } else {
                    availableIndice = tail + 1;
                }
                if (availableIndice >= variableIds.length && size < variableIds.length) {
                    for (int o = 0; o < variableIds.length; o++) {
                        if (variableIds[o] == -1) {
                            availableIndice = o;
                            break;
                        }
                    }
                }
                if (availableIndice >= variableIds.length) {
                    availableIndice = variableIds.length;
                    this.capacity *= 2;
                    full = false;
                    tail = availableIndice - 1;
                    values = Arrays.copyOf(values, capacity);
                    variableIds = Arrays.copyOf(variableIds, capacity);
                    nextIndices = Arrays.copyOf(nextIndices, capacity);
                }
                variableIds[availableIndice] = variable.id;
                values[availableIndice] = value;
                if (previous != -1) {
                    nextIndices[availableIndice] = nextIndices[previous];
                    nextIndices[previous] = availableIndice;
                } else {
                    nextIndices[availableIndice] = head;
                    head = availableIndice;
                }
                variable.usageCount++;
                variable.addToRow(solver);
                size++;
                if (!full) {
                    tail++;
                }
                if (tail >= variableIds.length) {
                    full = true;
                    tail = variableIds.length - 1;
                }
            }
        }

    }

    /**
     * Replaces the given row's variable in this row by that row's variables,
     * scaled by the coefficient the variable had here.
     */
    @Override
    public float initFromRow(ArrayRow2 row, boolean addToDefinition) {
        // Example: this row holds 2 for row.variable and 1 for y, and the given row's list holds 3
        // for z and -1 for y. constant is 2 and row.variable is removed, then z gains 6 and y
        // becomes 1 + (-2) = -1; the method returns 2. If row.variable is absent, constant is 0
        // and every update is ignored as below epsilon.
        float constant = getValueFor(row.variable);
        removeVariable(row.variable, addToDefinition);
        ArrayRow2.Row rowVariables = row.variables;
        int j = rowVariables.getSize();
        // Reads each entry by position, then looks its value up again by variable; the count j is
        // fixed before the loop starts.
        for (int i = 0; i < j; i++) {
            SolverVariable variable = rowVariables.getVariable(i);
            float amount = rowVariables.getValueFor(variable);
            updateVariable(variable, constant * amount, addToDefinition);
        }
        return constant;
    }

    // 将完全负面
    @Override
    public void negate() {
        // Flips the sign of each coefficient in place; links and slots are unchanged.
        int i = head, j = 0;
        for (; i != -1 && j < size; i = nextIndices[i], j++) {
            values[i] *= -1;
        }
    }
}
