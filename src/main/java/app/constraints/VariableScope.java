/*
 * Holds four untyped slots whose meaning depends on which constructor filled them. With maps and
 * an Evaluator they form a chain of nested variable scopes: lookups, writes and definition checks
 * walk up through parent. With an ArrayMap of follower lists in evaluator they hold a dependency
 * graph that visit sorts by depth-first search. parent can also hold a ListStore that lends
 * reusable lists, and other constructors keep an exception's details or four context-bound helpers
 * for the shared singleton. Each method casts the slots to the types its own use needs, so it only
 * works on an instance built for that use.
 */
package app.constraints;

import android.content.Context;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import inject.Factory;
import inject.Provider;
import store.ListStore;
import pool.HttpBuffer;
import pool.HttpResponse;
import measurement.Evaluator;
import measurement.ReturnSignal;
import measurement.Sequence;
import measurement.Value;
import stacktrace.StackTraceSerializer;
import collection.ArrayMap;
import collection.Cache;
import collection.ValuePool;
import executor.TaskExecutor;

public class VariableScope {
    public Object parent;
    public Object variables;
    public Object readOnlyVariables;
    public Object evaluator;

    public VariableScope(VariableScope parent, Evaluator evaluator) {
        variables = new HashMap<>();
        readOnlyVariables = new HashMap<>();
        this.parent = parent;
        this.evaluator = evaluator;
    }

    /**
     * The child shares this scope's evaluator and starts with empty maps, so names it defines hide
     * the parent's without changing them.
     */
    public VariableScope createChild() {
        return new VariableScope(this, (Evaluator) evaluator);
    }

    public Value evaluate(Value value) {
        return ((Evaluator) evaluator).evaluate(this, value);
    }

    public Value evaluateSequence(Sequence sequence) {
        // An empty sequence returns UNDEFINED. Otherwise the result is the last element evaluated.
        Value ret = Value.UNDEFINED;
        Iterator iterator = sequence.indexIterator();
        while (iterator.hasNext()) {
            int index = (Integer) iterator.next();
            ret = ((Evaluator) evaluator).evaluate(this, sequence.elementAt(index));
            // A ReturnSignal stops the loop at once and is itself returned, so later elements are
            // never evaluated.
            if (ret instanceof ReturnSignal) {
                break;
            }
        }
        return ret;
    }

    public Value lookup(String name) {
        if (((Map) variables).containsKey(name)) {
            return (Value) ((Map) variables).get(name);
        } else {
            // Only the root scope ends the search, so a name missing from the whole chain throws
            // instead of returning null.
            if (parent == null) {
                throw new IllegalArgumentException(String.format("%s is not defined", name));
            } else {
                return ((VariableScope) parent).lookup(name);
            }
        }
    }

    public void assign(String name, Value value) {
        // A name that is a key in readOnlyVariables is silently left unchanged, with no error.
        if (((Map) readOnlyVariables).containsKey(name)) {
            // read only
        } else {
            // Passing null removes the local binding, which can expose a parent binding of the
            // same name again.
            if (value == null) {
                ((Map) variables).remove(name);
            } else {
                ((Map) variables).put(name, value);
            }
        }
    }

    public void setValue(String name, Value value) {
        // Unlike assign, a name that is not local but is defined in an ancestor is written there.
        // For example, if x exists only in the grandparent, the call recurses up to the
        // grandparent and this scope stays unchanged.
        boolean found = ((Map) variables).containsKey(name);
        if (!found && parent != null) {
            found = ((VariableScope) parent).isDefined(name);
            if (found) {
                ((VariableScope) parent).setValue(name, value);
                return;
            }
        }

        // Reached when the name is local or defined nowhere, so a new name is created in this
        // scope.
        if (((Map) readOnlyVariables).containsKey(name)) {
            // read only
        } else {
            if (value == null) {
                ((Map) variables).remove(name);
            } else {
                ((Map) variables).put(name, value);
            }
        }
    }

    /**
     * Checks only the variables maps up the chain; readOnlyVariables keys do not count as defined
     * here.
     */
    public boolean isDefined(String name) {
        if (((Map) variables).containsKey(name)) {
            return true;
        } else {
            if (parent != null) {
                return ((VariableScope) parent).isDefined(name);
            } else {
                return false;
            }
        }
    }

    public static VariableScope instance;

    /**
     * Synchronised, so concurrent first calls build one instance with the four context-bound
     * helpers.
     */
    public static synchronized VariableScope getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new VariableScope(context, taskExecutor);
        }
        return instance;
    }

    /**
     * Registers a node with a null follower list, so visit treats it as a leaf until followers are
     * added.
     */
    public void addIfAbsent(Object key) {
        boolean containsKey = ((ArrayMap) evaluator).indexOfKey(key) >= 0;

        if (!containsKey) {

            ((ArrayMap) evaluator).put(key, null);
        }
    }

    /**
     * Depth-first topological sort: a key is appended only after all its followers. With A→[B] and
     * B→[C], visit(A) yields C, B, A.
     */
    public void visit(Object key, ArrayList topologicalList, HashSet cycleCheckSet) {
        // Keys already in the output are finished, so shared followers are visited once.
        if (topologicalList.contains(key)) {

            return;
        }
        // cycleCheckSet holds only the keys on the current path, so meeting one again means a
        // cycle, for example A→B→A.
        if (cycleCheckSet.contains(key)) {

            throw new RuntimeException("This graph contains cyclic dependencies");
        }

        cycleCheckSet.add(key);
        ArrayList followers = (ArrayList) ((ArrayMap) evaluator).getOrDefault(key, null);

        if (followers != null) {
            int size = followers.size();
            for (int i = 0; i < size; i++) {
                Object item = followers.get(i);
                visit(item, topologicalList, cycleCheckSet);
            }
        }
        // Taking the key off the path after its followers are done lets another branch reach it
        // without a false cycle error.
        cycleCheckSet.remove(key);
        topologicalList.add(key);
    }

    public ArrayList loadList() {
        // The ListStore may have no spare list and return null, in which case a new list is
        // created.
        ArrayList list = (ArrayList) ((ListStore) parent).acquire();
        if (list == null) {
            list = new ArrayList();
        }

        return list;
    }

    public void saveList(ArrayList callbackList) {
        // Clearing before release means the next loadList caller gets an empty list.
        callbackList.clear();
        ((ListStore) parent).release(callbackList);
    }

    public VariableScope(Provider provider, Provider provider5, Factory provider7, Factory provider9) {
        this.parent = provider;
        this.evaluator = provider5;
        this.variables = provider7;
        this.readOnlyVariables = provider9;
    }

    /**
     * Type 2 fills evaluator with an ArrayMap, as used by addIfAbsent and visit. Type 3 uses
     * caches, a SparseArray and a ValuePool of 10. Any other type gets three HttpResponse(256, 0)
     * objects and a 32-slot HttpBuffer array.
     */
    public VariableScope(int engineType) {
        int i = 0;
        switch (engineType) {
            case 2:
                parent = new HttpResponse(10, 1);
                evaluator = new ArrayMap();
                variables = new ArrayList();
                readOnlyVariables = new HashSet();
                break;
            case 3:
                parent = new Cache();
                evaluator = new SparseArray();
                variables = new ValuePool(10);
                readOnlyVariables = new Cache();
                break;
            default:
                parent = new HttpResponse(256, i);
                evaluator = new HttpResponse(256, i);
                variables = new HttpResponse(256, i);
                readOnlyVariables = new HttpBuffer[32];
        }
    }

    /**
     * Stores the message, class name and serialised stack trace, and builds the cause chain by
     * recursion. readOnlyVariables is null at the last cause, so nesting depth equals the chain
     * length.
     */
    public VariableScope(Throwable errorException, StackTraceSerializer stackTraceSerializer) {
        parent = errorException.getLocalizedMessage();
        evaluator = errorException.getClass().getName();
        variables = stackTraceSerializer.serialize(errorException.getStackTrace());

        Throwable cause = errorException.getCause();
        readOnlyVariables = cause != null ? new VariableScope(cause, stackTraceSerializer) : null;
    }
    public VariableScope(Context context, TaskExecutor taskExecutor) {
        // Using the application context means the four helpers in the shared singleton keep no
        // shorter-lived context.
        context = context.getApplicationContext();
        parent = new ScopeTaskA(context, taskExecutor);
        evaluator = new ScopeTaskB(context, taskExecutor);
        variables = new ScopeTask(context, taskExecutor);
        readOnlyVariables = new ScopeTaskF(context, taskExecutor);
    }
}
