/*
 * Stores a sparse row of solver coefficients as a singly linked list threaded through three
 * parallel arrays, where slot i holds a variable id, its coefficient and the slot of the next
 * entry. Entries stay in ascending id order because each insert links after the last visited entry
 * with a smaller id. removeVariable marks a freed slot with id -1 so inserts can reuse it before
 * the arrays double. Inserts and removals through addVariable, putVariable and removeVariable
 * adjust the variable's usageInRowCount, and mRow's mIndexedVariables maps stored ids back to
 * variables.
 */
package app.solver;

import app.camera.OptionsHelper;

import java.util.Arrays;

import androidx.constraintlayout.core.ArrayRow;
import androidx.constraintlayout.core.SolverVariable;

public final class ArrayLinkedVariables {
    /**
     * Slot of the first entry, or -1 when the row is empty.
     */
    public int mHead = -1;
    /**
     * Last slot handed out in order. Once the arrays have filled, it instead points at a recently
     * freed slot to try first.
     */
    public int mLast = -1;
    /**
     * True once ordered hand-out has reached the end of the arrays; after that, new entries go to
     * freed slots instead of mLast + 1.
     */
    public boolean mDidFillOnce = false;
    /**
     * Number of linked entries, not a slot index; every walk stops after this many steps.
     */
    public int mTail = 0;
    public final Cache mRow;
    public final ArrayRow mCache;
    public int mCapacity = 8;
    /**
     * A slot is in use only while it is linked from mHead. The arrays start with 8 slots and
     * double when no free slot is found.
     */
    public int[] mArrayIndices = new int[this.mCapacity];
    public int[] mArrayNextIndices = new int[this.mCapacity];
    public float[] mArrayValues = new float[this.mCapacity];

    public ArrayLinkedVariables(ArrayRow cache, Cache row) {
        this.mCache = cache;
        this.mRow = row;
    }

    public final void addVariable(SolverVariable variable, float value, boolean removeFromDefinition) {
        // Coefficients strictly between -0.001 and 0.001 are ignored, so a tiny addition never
        // creates an entry.
        if (value > -0.001F && value < 0.001F) {
        } else {
            // An empty row puts the entry in slot 0 as a one-node list.
            if (this.mHead == -1) {
                this.mHead = 0;
                this.mArrayValues[this.mHead] = value;
                this.mArrayIndices[this.mHead] = variable.id;
                this.mArrayNextIndices[this.mHead] = -1;
                ++variable.usageInRowCount;
                variable.addToRow(this.mCache);
                ++this.mTail;
                if (!this.mDidFillOnce) {
                    ++this.mLast;
                    if (this.mLast >= this.mArrayIndices.length) {
                        this.mDidFillOnce = true;
                        this.mLast = this.mArrayIndices.length - 1;
                    }
                }

            } else {
                int previous = -1;
                int current = this.mHead;
                int counter = 0;

                while(current != -1 && counter < this.mTail) {
                    if (this.mArrayIndices[current] == variable.id) {
                        // An existing entry absorbs the addition and is snapped to 0 inside the
                        // same band. For example, 0.5 plus -0.4995 gives 0.0005, which becomes 0
                        // and unlinks the entry.
                        float newValue = this.mArrayValues[current] + value;
                        value = newValue;
                        if (newValue > -0.001F) {
                            value = newValue;
                            if (newValue < 0.001F) {
                                value = 0.0F;
                            }
                        }

                        this.mArrayValues[current] = value;
                        if (value == 0.0F) {
                            if (current == this.mHead) {
                                this.mHead = this.mArrayNextIndices[current];
                            } else {
                                int[] nextIndices = this.mArrayNextIndices;
                                nextIndices[previous] = nextIndices[current];
                            }

                            if (removeFromDefinition) {
                                variable.removeFromRow(this.mCache);
                            }

                            // After the arrays have filled, mLast points at the freed slot as the
                            // next place to try.
                            if (this.mDidFillOnce) {
                                this.mLast = current;
                            }

                            --variable.usageInRowCount;
                            --this.mTail;
                        }

                        return;
                    }

                    // Because the list ascends by id, previous ends as the last entry with a
                    // smaller id, which is the point after which the new id is linked.
                    if (this.mArrayIndices[current] < variable.id) {
                        previous = current;
                    }

                    current = this.mArrayNextIndices[current];
                    ++counter;
                }

                // Before the arrays fill, the next never-used slot is mLast + 1. Afterwards, mLast
                // is reused only if its id is -1; otherwise length is used to force a scan.
                int slot = this.mLast + 1;
                if (this.mDidFillOnce) {
                    if (this.mArrayIndices[this.mLast] == -1) {
                        slot = this.mLast;
                    } else {
                        slot = this.mArrayIndices.length;
                    }
                }

                int freeSlot = slot;
                if (slot >= this.mArrayIndices.length) {
                    freeSlot = slot;
                    // The scan runs only when fewer entries are linked than there are slots, and
                    // it takes the lowest slot whose id is -1.
                    if (this.mTail < this.mArrayIndices.length) {
                        int scan = 0;

                        while(true) {
                            freeSlot = slot;
                            if (scan >= this.mArrayIndices.length) {
                                break;
                            }

                            if (this.mArrayIndices[scan] == -1) {
                                freeSlot = scan;
                                break;
                            }

                            ++scan;
                        }
                    }
                }

                slot = freeSlot;
                // With no free slot, the arrays double: 8 full slots become 16 and the entry goes
                // in slot 8. mLast is set to 7 so the later increment makes it 8.
                if (freeSlot >= this.mArrayIndices.length) {
                    slot = this.mArrayIndices.length;
                    this.mCapacity *= 2;
                    this.mDidFillOnce = false;
                    this.mLast = slot - 1;
                    this.mArrayValues = Arrays.copyOf(this.mArrayValues, this.mCapacity);
                    this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, this.mCapacity);
                    this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, this.mCapacity);
                }

                this.mArrayIndices[slot] = variable.id;
                this.mArrayValues[slot] = value;
                // Linking after previous keeps ascending order; when no smaller id exists, the new
                // entry becomes the head.
                if (previous != -1) {
                    this.mArrayNextIndices[slot] = this.mArrayNextIndices[previous];
                    this.mArrayNextIndices[previous] = slot;
                } else {
                    this.mArrayNextIndices[slot] = this.mHead;
                    this.mHead = slot;
                }

                ++variable.usageInRowCount;
                variable.addToRow(this.mCache);
                ++this.mTail;
                if (!this.mDidFillOnce) {
                    ++this.mLast;
                }

                // Once ordered hand-out reaches the end, mLast is clamped to the last slot and the
                // filled flag is set.
                if (this.mLast >= this.mArrayIndices.length) {
                    this.mDidFillOnce = true;
                    this.mLast = this.mArrayIndices.length - 1;
                }
            }
        }
    }

    /**
     * Detaches each listed variable from the cache row, then resets head, count and hand-out state
     * so the next insert starts at slot 0 and overwrites old array contents.
     */
    public final void clear() {
        int current = this.mHead;
        int counter = 0;

        while(current != -1 && counter < this.mTail) {
            SolverVariable variable = ((SolverVariable[])this.mRow.mIndexedVariables)[this.mArrayIndices[current]];
            if (variable != null) {
                variable.removeFromRow(this.mCache);
            }

            current = this.mArrayNextIndices[current];
            ++counter;
        }

        this.mLast = this.mHead = -1;
        this.mDidFillOnce = false;
        this.mTail = 0;
    }

    /**
     * Walks the list by id and returns 0 both for an absent variable and for an empty row.
     */
    public final float getVariableValue(SolverVariable variable) {
        int current = this.mHead;
        int counter = 0;

        while(true) {
            float value = 0.0F;
            if (current != -1) {
                if (counter >= this.mTail) {
                    break;
                }

                if (this.mArrayIndices[current] != variable.id) {
                    current = this.mArrayNextIndices[current];
                    ++counter;
                    continue;
                }

                value = this.mArrayValues[current];
            }

            return value;
        }

        return 0.0F;
    }

    public final int getSize() {
        return this.mTail;
    }

    /**
     * index is a position in ascending-id list order, not a slot. Out-of-range positions give
     * null, and each call walks from the head.
     */
    public final SolverVariable getVariable(int index) {
        int current = this.mHead;
        int counter = 0;

        while(current != -1 && counter < this.mTail) {
            if (counter == index) {
                return ((SolverVariable[])this.mRow.mIndexedVariables)[this.mArrayIndices[current]];
            }

            current = this.mArrayNextIndices[current];
            ++counter;
        }

        return null;
    }

    /**
     * Uses the same positional walk as getVariable and returns 0 when the position is past the
     * end.
     */
    public final float getValueAt(int index) {
        int current = this.mHead;
        int counter = 0;

        while(current != -1 && counter < this.mTail) {
            if (counter == index) {
                return this.mArrayValues[current];
            }

            current = this.mArrayNextIndices[current];
            ++counter;
        }

        return 0.0F;
    }

    /**
     * Sets rather than adds. An exact 0 removes the variable with removeFromRow; any other value,
     * however small, is stored or overwrites the existing coefficient.
     */
    public final void putVariable(SolverVariable variable, float value) {
        if (value == 0.0F) {
            this.removeVariable(variable, true);
        } else if (this.mHead == -1) {
            this.mHead = 0;
            this.mArrayValues[this.mHead] = value;
            this.mArrayIndices[this.mHead] = variable.id;
            this.mArrayNextIndices[this.mHead] = -1;
            ++variable.usageInRowCount;
            variable.addToRow(this.mCache);
            ++this.mTail;
            if (!this.mDidFillOnce) {
                ++this.mLast;
                if (this.mLast >= this.mArrayIndices.length) {
                    this.mDidFillOnce = true;
                    this.mLast = this.mArrayIndices.length - 1;
                }
            }

        } else {
            int previous = -1;
            int current = this.mHead;

            for(int counter = 0; current != -1 && counter < this.mTail; current = this.mArrayNextIndices[current]) {
                if (this.mArrayIndices[current] == variable.id) {
                    this.mArrayValues[current] = value;
                    return;
                }

                if (this.mArrayIndices[current] < variable.id) {
                    previous = current;
                }

                ++counter;
            }

            int slot = this.mLast + 1;
            if (this.mDidFillOnce) {
                if (this.mArrayIndices[this.mLast] == -1) {
                    slot = this.mLast;
                } else {
                    slot = this.mArrayIndices.length;
                }
            }

            int freeSlot = slot;
            if (slot >= this.mArrayIndices.length) {
                freeSlot = slot;
                if (this.mTail < this.mArrayIndices.length) {
                    int scan = 0;

                    while(true) {
                        freeSlot = slot;
                        if (scan >= this.mArrayIndices.length) {
                            break;
                        }

                        if (this.mArrayIndices[scan] == -1) {
                            freeSlot = scan;
                            break;
                        }

                        ++scan;
                    }
                }
            }

            slot = freeSlot;
            if (freeSlot >= this.mArrayIndices.length) {
                slot = this.mArrayIndices.length;
                this.mCapacity *= 2;
                this.mDidFillOnce = false;
                this.mLast = slot - 1;
                this.mArrayValues = Arrays.copyOf(this.mArrayValues, this.mCapacity);
                this.mArrayIndices = Arrays.copyOf(this.mArrayIndices, this.mCapacity);
                this.mArrayNextIndices = Arrays.copyOf(this.mArrayNextIndices, this.mCapacity);
            }

            this.mArrayIndices[slot] = variable.id;
            this.mArrayValues[slot] = value;
            if (previous != -1) {
                this.mArrayNextIndices[slot] = this.mArrayNextIndices[previous];
                this.mArrayNextIndices[previous] = slot;
            } else {
                this.mArrayNextIndices[slot] = this.mHead;
                this.mHead = slot;
            }

            ++variable.usageInRowCount;
            variable.addToRow(this.mCache);
            ++this.mTail;
            if (!this.mDidFillOnce) {
                ++this.mLast;
            }

            // Here the filled flag is also set once the entry count reaches capacity, not only
            // when mLast reaches the end.
            if (this.mTail >= this.mArrayIndices.length) {
                this.mDidFillOnce = true;
            }

            if (this.mLast >= this.mArrayIndices.length) {
                this.mDidFillOnce = true;
                this.mLast = this.mArrayIndices.length - 1;
            }

        }
    }

    /**
     * Returns the removed coefficient, or 0 when the variable is absent or the row is empty.
     */
    public final float removeVariable(SolverVariable variable, boolean removeFromDefinition) {
        int next = this.mHead;
        if (next == -1) {
            return 0.0F;
        } else {
            int previous = -1;
            int current = this.mHead;
            int counter = 0;

            while(current != -1 && counter < this.mTail) {
                if (this.mArrayIndices[current] == variable.id) {
                    if (current == this.mHead) {
                        this.mHead = this.mArrayNextIndices[current];
                    } else {
                        next = this.mArrayNextIndices[current];
                        this.mArrayNextIndices[previous] = next;
                    }

                    // usageInRowCount drops even when removeFromDefinition is false; only the
                    // removeFromRow call is skipped.
                    if (removeFromDefinition) {
                        variable.removeFromRow(this.mCache);
                    }

                    --variable.usageInRowCount;
                    --this.mTail;
                    // Marking the slot -1 lets the free-slot scan and the mLast check in inserts
                    // find it again.
                    this.mArrayIndices[current] = -1;
                    if (this.mDidFillOnce) {
                        this.mLast = current;
                    }

                    return this.mArrayValues[current];
                }

                next = this.mArrayNextIndices[current];
                ++counter;
                previous = current;
                current = next;
            }

            return 0.0F;
        }
    }

    @Override
    public final String toString() {
        String result = "";
        int current = this.mHead;

        for(int counter = 0; current != -1 && counter < this.mTail; current = this.mArrayNextIndices[current], ++counter) {
            // For each entry in list order, appends " -> " followed by the value and the variable
            // looked up by its stored id.
            String prefix = OptionsHelper.concatStrings(result, " -> ") + this.mArrayValues[current] + " : ";
            result = prefix + ((SolverVariable[])this.mRow.mIndexedVariables)[this.mArrayIndices[current]];
        }

        return result;
    }
}
