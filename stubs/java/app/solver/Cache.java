package app.solver;

import androidx.constraintlayout.core.SolverVariable;

// Stand-in for ConstraintLayout core's Cache (constraintlayout-core 1.0.4), whose table of
// variables by id is package-private there: only that table is read here.
public final class Cache {
    public SolverVariable[] mIndexedVariables = new SolverVariable[32];
}
