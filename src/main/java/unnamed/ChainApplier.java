/*
 * Turns widget chains into constraints in a LinearSystem. addChainsForOrientation selects the
 * container's horizontal chains (anchor offset 0) or vertical chains (offset 2) and calls define()
 * on each ChainHead. It then passes each selected chain to addChainConstraints. That method reads
 * the first, last, first/last visible and match widgets stored on the ChainHead and links each
 * widget's start anchor to its predecessor. It closes the chain end, ties weighted match widgets
 * together with ratio rows, and adds centering constraints chosen by the head's chain style.
 * Anchor index offset is always a start anchor and offset + 1 the matching end anchor.
 */
package unnamed;

import java.util.ArrayList;

/**
 * Holds no fields; both methods are static and only add constraints to the LinearSystem they
 * receive.
 */
public class ChainApplier {

    /**
     * Adds the constraints of a single chain to the linear system.
     *
     * @param container       the parent container/widget
     * @param system          the linear system
     * @param orientation     the orientation of the chain (vertical or horizontal)
     * @param offset          the offset of the anchors (0: horizontal, 2: vertical)
     * @param chainHead       the chain to add
     */
    public static void addChainConstraints(Visitor container,
            LinearSystem system,
            int orientation,
            int offset,
            ChainHead chainHead) {


        // These values come from the ChainHead as it stands; addChainsForOrientation calls
        // define() on the chain just before each call here.
        Widget first = chainHead.first;
        Widget last = chainHead.last;
        Widget firstVisibleWidget = chainHead.firstVisible;
        Widget lastVisibleWidget = chainHead.lastVisible;
        Widget head = chainHead.head;
        Widget firstMatchConstraintWidget = chainHead.firstMatch;
        Widget lastMatchConstraintWidget = chainHead.lastMatch;

        // Used below as the shared denominator in the weight ratio rows, unless weights are on and
        // fixed sizes are not allowed, in which case matchCount is used.
        float totalWeight = chainHead.totalWeight;

        // When the container wraps its content in this orientation, the loop and the block after
        // it add constraints keeping every widget's start after the container start and the
        // container end after the chain end.
        boolean isWrapContent = container.dimensionBehaviours[orientation] == Widget.DimensionBehaviour.WRAP_CONTENT;
        boolean isChainSpread = false;
        boolean isChainSpreadInside = false;
        boolean isChainPacked = false;
        // Style values 0, 1 and 2 on the head select spread, spread-inside and packed for this
        // orientation; any other value leaves all three flags false.
        if (orientation == 0) {
            isChainSpread =
                    head.horizontalChainStyle == 0;
            isChainSpreadInside =
                    head.horizontalChainStyle
                            == 1;
            isChainPacked =
                    head.horizontalChainStyle == 2;
        } else {
            isChainSpread =
                    head.verticalChainStyle == 0;
            isChainSpreadInside =
                    head.verticalChainStyle
                            == 1;
            isChainPacked =
                    head.verticalChainStyle == 2;
        }
        // The walk moves to the next widget only when that widget's start anchor points back at
        // the current one, so it stops at the first one-sided link or at an end anchor with no
        // target.
        Widget widget = first;
        boolean done = false;
        while (!done) { // constrain each widget of the chain to its predecessor
            ConstraintAnchor begin2 = widget.anchors[offset];

            // Packed chains start from strength 1 and other styles from 4; the tests below may
            // replace it before the equality is added.
            int strength = isChainPacked ? 1 : 4;

            // own margin, plus the margin of the target anchor for all but the first widget
            int margin = begin2.getMargin();
            // True only for MATCH_CONSTRAINT with match default 0, which switches the equality
            // strength to 5 in non-packed chains.
            boolean allMatchConstraint =
                    widget.dimensionBehaviours[orientation]
                                    == Widget.DimensionBehaviour.MATCH_CONSTRAINT
                            && widget.matchConstraintDefaults[orientation] == 0;
            if (begin2.target != null && widget != first) {
                margin += begin2.target.getMargin();
            }

            // In a packed chain every widget other than the first and the first visible one gets
            // strength 8 instead of 1 for its link to the predecessor.
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                strength = 8;
            }
            // A start anchor with a target gets two constraints: start >= target + margin
            // (strength 6 for the first visible widget, 8 otherwise) and start = target + margin
            // at the computed strength. For example, a middle widget of a spread chain with
            // margins 8 and 4 gets start >= target + 12 at 8 and start = target + 12 at 4.
            if (begin2.target != null) {
                if (widget == firstVisibleWidget) {
                    system.addGreaterThan(begin2.solverVariable, begin2.target.solverVariable,
                            margin, 6);
                } else {
                    system.addGreaterThan(begin2.solverVariable, begin2.target.solverVariable,
                            margin, 8);
                }
                if (allMatchConstraint && !isChainPacked) {
                    strength = 5;
                }
                if (widget == firstVisibleWidget && isChainPacked
                        && widget.hasFixedDimension(orientation)) {
                    strength = 5;
                }
                system.addEquality(begin2.solverVariable, begin2.target.solverVariable, margin,
                        strength);
            }
            // Under wrap content, a widget whose visibility is not 8 and which is MATCH_CONSTRAINT
            // must keep end >= start. Every widget, whatever its visibility, must start at or
            // after the container start.
            if (isWrapContent) {
                if (widget.getVisibility() != 8
                        && widget.dimensionBehaviours[orientation]
                                == Widget.DimensionBehaviour.MATCH_CONSTRAINT) {
                    system.addGreaterThan(
                            widget.anchors[offset + 1].solverVariable,
                            widget.anchors[offset].solverVariable,
                            0,
                            5);
                }
                system.addGreaterThan(widget.anchors[offset].solverVariable,
                        container.anchors[offset].solverVariable,
                        0,
                        8);
            }
            // The successor is the owner of the anchor that this widget's end points to; no end
            // target ends the walk.
            ConstraintAnchor end2 = widget.anchors[offset + 1].target;
            if (end2 != null) {
                Widget next = end2.owner;
                if (next.anchors[offset].target != null
                        && next.anchors[offset].target.owner == widget) {
                    widget = next;
                } else {
                    widget = null;
                }
            } else {
                widget = null;
            }
            if (widget == null) {
                done = true;
            }
        }
        // The end is closed only when there is a last visible widget and the last widget's end has
        // a target. The constraints use the last visible widget's end, so trailing widgets with
        // visibility 8 do not move the chain's end.
        if (lastVisibleWidget != null && last.anchors[offset + 1].target != null) {

            ConstraintAnchor begin2 = lastVisibleWidget.anchors[offset + 1];
            ConstraintAnchor end3 = begin2.target;
            boolean hasDimension = lastVisibleWidget.dimensionBehaviours[orientation]
                    == Widget.DimensionBehaviour.MATCH_CONSTRAINT
                    && lastVisibleWidget.matchConstraintDefaults[orientation]
                    == 0;
            // The end equals its target minus margin only when that target is the container
            // itself: strength 5 for a non-packed chain ending in a default MATCH_CONSTRAINT
            // widget, and 4 for a packed chain. With margin 16 this gives end = target − 16.
            if (hasDimension && !isChainPacked && end3.owner == container) {
                system.addEquality(begin2.solverVariable, end3.solverVariable, -begin2.getMargin(),
                        5);
            } else if (isChainPacked && end3.owner == container) {
                system.addEquality(begin2.solverVariable, end3.solverVariable, -begin2.getMargin(),
                        4);
            }

            // This upper bound is added in every case and measures against the last widget's end
            // target. The last visible end therefore cannot pass it, even when trailing widgets
            // are hidden.
            system.addLowerThan(begin2.solverVariable, last.anchors[offset + 1].target.solverVariable, -begin2.getMargin(),
                    6);
        }

        // if wrap (e.g. width = wrap), the end of the parent has to contain the end of the chain
        if (isWrapContent) {

            system.addGreaterThan(container.anchors[offset + 1].solverVariable,
                    last.anchors[offset + 1].solverVariable,
                    last.anchors[offset + 1].getMargin(),
                    8);
        }
        // Ratio rows need at least two widgets. Each weighted widget is paired with the previous
        // weighted one, so a chain of n weighted widgets yields n − 1 rows.
        ArrayList<Widget> widgets = chainHead.widgets;
        if (widgets != null) {
            int count = widgets.size();
            if (count > 1) {
                float lastWeight = 0;
                // Shared denominator passed to every ratio row of this chain.
                float weight = (chainHead.useWeights && !chainHead.allowFixed)
                        ? chainHead.matchCount
                        : totalWeight;
                Widget lastMatch = null;
                for (int i = 0; i < count; i++) {
                    Widget firstWidget = widgets.get(i);
                    float weightValue = firstWidget.matchPercents[orientation];

                    // A negative weight means none was set. With allowFixed, the widget's end is
                    // pulled onto its start at strength 4 and the widget is left out of the
                    // ratios; otherwise it counts with weight 1.
                    if (weightValue < 0) {
                        if (chainHead.allowFixed) {

                            system.addEquality(firstWidget.anchors[offset + 1].solverVariable,
                                    firstWidget.anchors[offset].solverVariable, 0,
                                    4);
                            continue;
                        } else {
                            weightValue = 1;
                        }
                    }

                    // A weight of exactly 0 pins end = start at strength 8. The widget does not
                    // become lastMatch, so with weights 2, 0, 3 one row links the 2 and 3 widgets
                    // directly.
                    if (weightValue == 0) {

                        system.addEquality(firstWidget.anchors[offset + 1].solverVariable,
                                firstWidget.anchors[offset].solverVariable, 0,
                                8);
                        continue;
                    }
                    // The first weighted widget only records itself. Each later one adds a row
                    // built from the previous and current weights, the shared denominator, and
                    // both widgets' start and end variables.
                    if (lastMatch != null) {
                        ConstraintAnchor lastBegin = lastMatch.anchors[offset];
                        ConstraintAnchor lastEnd = lastMatch.anchors[offset + 1];
                        ConstraintAnchor nextBegin = firstWidget.anchors[offset];
                        ConstraintAnchor nextEnd = firstWidget.anchors[offset + 1];
                        final ArrayRow row = system.createRow();
                        row.createRowDimensionRatio(lastWeight,
                                weight,
                                weightValue,
                                lastBegin.solverVariable,
                                lastEnd.solverVariable,
                                nextBegin.solverVariable,
                                nextEnd.solverVariable);
                        system.addConstraint(row);
                    }
                    lastMatch = firstWidget;
                    lastWeight = weightValue;
                }
            }
        }
        // A packed chain, or one with a single visible widget, is placed as one block. The first
        // visible start and the last visible end are centered between the chain's outer targets
        // using the head's bias at strength 7, and only when both outer targets exist.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget || isChainPacked)) {
            ConstraintAnchor begin2 = first.anchors[offset];
            ConstraintAnchor end2 = last.anchors[offset + 1];
            SolverVariable begin3 =
                    begin2.target != null ? begin2.target.solverVariable : null;
            SolverVariable end3 = end2.target != null ? end2.target.solverVariable : null;
            ConstraintAnchor beginTarget = firstVisibleWidget.anchors[offset];
            // If no widget is visible at the end, the last widget's own end anchor serves as the
            // end of the block.
            ConstraintAnchor endTarget =
                    lastVisibleWidget != null ? lastVisibleWidget.anchors[offset + 1] : end2;
            if (begin3 != null && end3 != null) {
                // The 0.5 default is always replaced by the head's bias for the orientation.
                float bias = 0.5f;
                if (orientation == 0) {
                    bias = head.horizontalBias;
                } else {
                    bias = head.verticalBias;
                }

                int beginMargin = beginTarget.getMargin();
                int endMargin = endTarget.getMargin();



                system.addCentering(beginTarget.solverVariable, begin3, beginMargin, bias,
                        end3, endTarget.solverVariable, endMargin,
                        7);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            // True only when every visible widget is a match widget; the centering then uses
            // strength 8 instead of 5.
            boolean parentHasDimension = chainHead.matchCount > 0
                    && chainHead.visibleCount == chainHead.matchCount;
            Widget match = firstVisibleWidget;
            Widget match1 = firstVisibleWidget;
            // Walks the visible widgets through nextChainWidgets, skipping successors with
            // visibility 8. Each widget with a visible successor, or the last visible one, gets a
            // centering at bias 0.5. The centering balances the gap before it against the gap
            // after it, which spreads the widgets evenly.
            while (match1 != null) {
                Widget next = match1.nextChainWidgets[orientation];
                while (next != null
                        && next.getVisibility() == 8) {
                    next = next.nextChainWidgets[orientation];
                }
                if (next != null || match1 == lastVisibleWidget) {
                    ConstraintAnchor beginTarget = match1.anchors[offset];
                    SolverVariable begin2 = beginTarget.solverVariable;
                    SolverVariable begin3 =
                            beginTarget.target != null ? beginTarget.target.solverVariable
                                    : null;
                    // match trails match1 as the last visible widget already handled, so for later
                    // widgets the gap starts at the previous visible widget's end.
                    if (match != match1) {
                        begin3 = match.anchors[offset + 1].solverVariable;
                    } else if (match1 == firstVisibleWidget) {
                        // For the first visible widget the gap starts at the chain's start target,
                        // which still holds when leading widgets are hidden.
                        begin3 = first.anchors[offset].target != null
                                ? first.anchors[offset].target.solverVariable
                                : null;
                    }
                    // The left margin adds the previous visible widget's end margin, and the right
                    // margin adds the margin of the anchor that follows. For example, 8 + 4 gives
                    // 12.
                    int leftMargin = beginTarget.getMargin();
                    int rightMargin = match1.anchors[offset + 1].getMargin();

                    ConstraintAnchor end = null;
                    SolverVariable end2;
                    if (next != null) {
                        end = next.anchors[offset];
                        end2 = end.solverVariable;
                    } else {
                        end = last.anchors[offset + 1].target;
                        if (end != null) {
                            end2 = end.solverVariable;
                        } else {
                            end2 = null;
                        }
                    }
                    SolverVariable end3 = match1.anchors[offset + 1].solverVariable;
                    if (end != null) {
                        rightMargin += end.getMargin();
                    }
                    leftMargin += match.anchors[offset + 1].getMargin();
                    if (begin2 != null && begin3 != null && end2 != null && end3 != null) {
                        // At the chain's ends only the widget's own margin counts, because there
                        // is no neighbouring widget margin to add.
                        if (match1 == firstVisibleWidget) {

                            leftMargin = firstVisibleWidget.anchors[offset].getMargin();
                        }
                        if (match1 == lastVisibleWidget) {

                            rightMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
                        }
                        system.addCentering(begin2, begin3, leftMargin, 0.5f, end2, end3,
                                rightMargin,
                                parentHasDimension ? 8
                                        : 5);
                    }
                }
                // Widgets with visibility 8 never become match, so gaps are measured across them.
                if (match1.getVisibility() != 8) {
                    match = match1;
                }
                match1 = next;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {

            // Spread-inside centers only interior widgets. First and last visible widgets, and
            // widgets without a visible successor, are pinned to the chain's targets after the
            // loop.
            boolean parentHasDimension = chainHead.matchCount > 0
                    && chainHead.visibleCount == chainHead.matchCount;
            Widget match = firstVisibleWidget;
            Widget match1 = firstVisibleWidget;
            // Each interior widget is centered at bias 0.5 between the previous visible widget's
            // end and the next visible widget's start.
            while (match1 != null) {

                Widget next = match1.nextChainWidgets[orientation];
                while (next != null && next.getVisibility() == 8) {
                    next = next.nextChainWidgets[orientation];
                }
                if (match1 == firstVisibleWidget || match1 == lastVisibleWidget
                        || next == null) {
                    // ignore the 1st, the last visible or the last widget in the chain
                } else {
                    // When the successor is the last visible widget, next is cleared. The right
                    // side then uses that widget's start anchor, and because match1 takes next's
                    // value at the end of this pass, the loop stops after this widget.
                    if (next == lastVisibleWidget) {

                        next = null;
                    }
                    ConstraintAnchor beginTarget = match1.anchors[offset];
                    SolverVariable begin2 = beginTarget.solverVariable;
                    SolverVariable begin3 =
                            beginTarget.target != null ? beginTarget.target.solverVariable
                                    : null;

                    SolverVariable end2 = match.anchors[offset + 1].solverVariable;

                    ConstraintAnchor end = null;
                    SolverVariable end3 = null;
                    SolverVariable end4 = null;

                    int leftMargin = beginTarget.getMargin();
                    int rightMargin = match1.anchors[offset + 1].getMargin();
                    if (next != null) {
                        end = next.anchors[offset];
                        end3 = end.solverVariable;
                        end4 =
                                end.target != null ? end.target.solverVariable
                                        : null;

                    } else {
                        end = lastVisibleWidget.anchors[offset];
                        if (end != null) {
                            end3 = end.solverVariable;
                        }
                        end4 = match1.anchors[offset + 1].solverVariable;
                    }
                    if (end != null) {
                        rightMargin += end.getMargin();
                    }
                    leftMargin += match.anchors[offset + 1].getMargin();
                    // Strength 8 when every visible widget is a match widget, 4 otherwise.
                    int strength = parentHasDimension ? 8
                            : 4;
                    if (begin2 != null && end2 != null && end3 != null && end4 != null) {
                        system.addCentering(begin2, end2, leftMargin, 0.5f, end3, end4,
                                rightMargin, strength);
                    }

                }
                if (match1.getVisibility() != 8) {
                    match = match1;
                }
                match1 = next;
            }

            // After the loop the outer visible widgets are pinned to the chain's targets at
            // strength 5.
            ConstraintAnchor begin2 = firstVisibleWidget.anchors[offset];
            ConstraintAnchor begin3 = first.anchors[offset].target;
            ConstraintAnchor end2 = lastVisibleWidget.anchors[offset + 1];
            ConstraintAnchor end3 = last.anchors[offset + 1].target;

            // With two or more visible widgets the first visible start equals the start target
            // plus its margin. With one visible widget it is centered between both targets
            // instead.
            if (begin3 != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addEquality(begin2.solverVariable, begin3.solverVariable,
                            begin2.getMargin(), 5);
                } else if (end3 != null) {
                    system.addCentering(begin2.solverVariable,
                            begin3.solverVariable,
                            begin2.getMargin(),
                            0.5f,
                            end2.solverVariable,
                            end3.solverVariable,
                            end2.getMargin(),
                            5);
                }
            }
            // The last visible end sits its margin before the last widget's end target.
            if (end3 != null && firstVisibleWidget != lastVisibleWidget) {
                system.addEquality(end2.solverVariable, end3.solverVariable,
                        -end2.getMargin(), 5);
            }
        }
        // Spread and spread-inside chains with distinct first and last visible widgets also get a
        // centering at 0.5 and strength 5 of the whole visible span between the outer targets.
        if ((isChainSpread || isChainSpreadInside) && firstVisibleWidget != null &&
                firstVisibleWidget != lastVisibleWidget) {
            ConstraintAnchor begin2 = firstVisibleWidget.anchors[offset];
            // A missing last visible widget falls back to the first visible one.
            if (lastVisibleWidget == null) {
                lastVisibleWidget = firstVisibleWidget;
            }
            ConstraintAnchor end = lastVisibleWidget.anchors[offset + 1];
            SolverVariable begin3 =
                    begin2.target != null ? begin2.target.solverVariable : null;
            SolverVariable end3 =
                    end.target != null ? end.target.solverVariable : null;
            // When hidden widgets trail the chain, the end target is taken from the last widget.
            // If that widget has no end target, no centering is added.
            if (last != lastVisibleWidget) {
                // if the last widget isn't the last visible one, use the target of the last widget's end
                ConstraintAnchor lastTarget = last.anchors[offset + 1].target;
                if (lastTarget != null) {
                    end3 = lastTarget.solverVariable;
                } else {
                    end3 = null;
                }
            }
            // Reached only if lastVisibleWidget was null above and now equals firstVisibleWidget.
            if (firstVisibleWidget == lastVisibleWidget) {
                begin2 = firstVisibleWidget.anchors[offset];
                end = lastVisibleWidget.anchors[offset + 1];
            }
            if (begin3 != null && end3 != null) {


                int beginMargin = begin2.getMargin();
                int endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
                system.addCentering(begin2.solverVariable, begin3, beginMargin, 0.5f,
                        end3, end.solverVariable, endMargin,
                        5);
            }
        }
    }

    /**
     * Add the constraints of the chains to the system.
     *
     * @param container       the parent container/widget
     * @param system          the linear system
     * @param widgets         only chains whose first widget is in this list are added; null adds all chains
     * @param orientation     orientation of the chains to handle (vertical or horizontal)
     */
    public static void addChainsForOrientation(Visitor container, LinearSystem system,
            ArrayList<Widget> widgets,
            int orientation) {
        // Orientation 0 selects the horizontal chains with anchor offset 0; any other value
        // selects the vertical chains with offset 2.
        int offset;
        int chainsSize;
        ChainHead[] chains;
        if (orientation == 0) {
            offset = 0;
            chainsSize = container.horizontalChainsSize;
            chains = container.horizontalChains;
        } else {
            offset = 2;
            chainsSize = container.verticalChainsSize;
            chains = container.verticalChains;
        }
        // Only the first chainsSize entries of the array are treated as chains.
        for (int i = 0; i < chainsSize; i++) {
            ChainHead chain = chains[i];
            // define() runs for every chain, including those the list filter below skips.
            chain.define();
            if (widgets == null) {
                // run through the chains
                addChainConstraints(container, system, orientation, offset, chain);
            } else {
                // run through the chains contained within the list
                if (widgets != null && widgets.contains(chain.first)) {
                    // A chain is included only when its first widget is in the list; List.contains
                    // compares with equals.
                    addChainConstraints(container, system, orientation, offset, chain);
                }
            }
        }
    }
}
