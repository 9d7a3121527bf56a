/*
 * Evaluates script operators for one of two families. The constructor registers the arithmetic
 * operator names when operator is 1 and the bitwise names otherwise. apply then picks the bitwise
 * table only when operator is 0 and the arithmetic table for any other value. Each case checks the
 * argument count, evaluates the argument expressions in order through the ExecutionContext and,
 * except for the pass-through cases, wraps a double result in a NumberValue. Names without a case
 * go to unsupported.
 */
package wire;

import androidx.emoji2.text.MergedHelpers;
import java.util.List;

public final class OperatorFunction
  extends OperatorEvaluator
{
    /**
     * Family selector: 1 registers the arithmetic names, and 0 picks the bitwise table in apply.
     */
    public final int operator;

    public OperatorFunction(int operator)
    {
      super();
      this.operator = operator;
      // The operators set comes from OperatorEvaluator; what is added here declares which names
      // this instance accepts.
      if (operator != 1) {
        operators.add(Operator.BITWISE_AND);
        operators.add(Operator.BITWISE_LEFT_SHIFT);
        operators.add(Operator.BITWISE_NOT);
        operators.add(Operator.BITWISE_OR);
        operators.add(Operator.BITWISE_RIGHT_SHIFT);
        operators.add(Operator.BITWISE_UNSIGNED_RIGHT_SHIFT);
        operators.add(Operator.BITWISE_XOR);
      }
      else {
        operators.add(Operator.ADD);
        operators.add(Operator.DIVIDE);
        operators.add(Operator.MODULUS);
        operators.add(Operator.MULTIPLY);
        operators.add(Operator.NEGATE);
        operators.add(Operator.POST_DECREMENT);
        operators.add(Operator.POST_INCREMENT);
        operators.add(Operator.PRE_DECREMENT);
        operators.add(Operator.PRE_INCREMENT);
        operators.add(Operator.SUBTRACT);
      }
    }

    @Override
    public final Value apply(String name, ExecutionContext ec, List list)
    {
      // 0 selects the bitwise table; every other value, including 1, falls through to the
      // arithmetic table.
      switch (this.operator) {
      case 0: {
        Value out;

        // Operators are matched by their position in Operator.
        switch (MergedHelpers.operatorOf(name).ordinal()) {
        case 4: {
          // BITWISE_AND
          MergedHelpers.checkArgCount("BITWISE_AND", 2, list);
          // Both operands are reduced to 32-bit ints before the AND, and the int result is widened
          // back to double; for example, 6 & 3 gives 2.
          out = new NumberValue((double) (MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble())
              & MergedHelpers.toInt32(ec.evaluate((Value)list.get(1)).getDouble())));
          break;
        }
        case 5: {
          // BITWISE_LEFT_SHIFT
          MergedHelpers.checkArgCount("BITWISE_LEFT_SHIFT", 2, list);
          // The shift count keeps only its low five bits, so shifting by 33 acts like shifting by
          // 1: 1 << 33 yields 2.
          out = new NumberValue((double) (MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble())
              << (int) (MergedHelpers.toUint32(ec.evaluate((Value)list.get(1)).getDouble()) & 0x1fL)));
          break;
        }
        case 6: {
          // BITWISE_NOT
          MergedHelpers.checkArgCount("BITWISE_NOT", 1, list);
          // Complement of the 32-bit int form; for example, 5 gives -6.
          out = new NumberValue((double) ~MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble()));
          break;
        }
        case 7: {
          // BITWISE_OR
          MergedHelpers.checkArgCount("BITWISE_OR", 2, list);
          out = new NumberValue((double) (MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble())
              | MergedHelpers.toInt32(ec.evaluate((Value)list.get(1)).getDouble())));
          break;
        }
        case 8: {
          // BITWISE_RIGHT_SHIFT
          MergedHelpers.checkArgCount("BITWISE_RIGHT_SHIFT", 2, list);
          out = new NumberValue((double) (MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble())
              >> (int) (MergedHelpers.toUint32(ec.evaluate((Value)list.get(1)).getDouble()) & 0x1fL)));
          break;
        }
        case 9: {
          // BITWISE_UNSIGNED_RIGHT_SHIFT
          MergedHelpers.checkArgCount("BITWISE_UNSIGNED_RIGHT_SHIFT", 2, list);
          // Unlike the signed shifts, the left operand goes through toUint32 instead of toInt32.
          out = new NumberValue((double) (MergedHelpers.toUint32(ec.evaluate((Value)list.get(0)).getDouble())
              >>> (int) (MergedHelpers.toUint32(ec.evaluate((Value)list.get(1)).getDouble()) & 0x1fL)));
          break;
        }
        case 10: {
          // BITWISE_XOR
          MergedHelpers.checkArgCount("BITWISE_XOR", 2, list);
          out = new NumberValue((double) (MergedHelpers.toInt32(ec.evaluate((Value)list.get(0)).getDouble())
              ^ MergedHelpers.toInt32(ec.evaluate((Value)list.get(1)).getDouble())));
          break;
        }
        default:
          // unsupported handles any name that has no case in this table.
          unsupported(name);
          throw null;
        }

        return out;
      }
      default: {
        Value out;

        switch (MergedHelpers.operatorOf(name).ordinal()) {
        case 0: {
          // ADD
          MergedHelpers.checkArgCount("ADD", 2, list);

          Value left = ec.evaluate((Value)list.get(0));
          Value right = ec.evaluate((Value)list.get(1));

          // Numeric addition happens only when neither operand is null or a string; otherwise both
          // sides are converted with getString and joined, so "ab" + "c" gives "abc".
          if ((!(left instanceof NullValue)) && (!(left instanceof StringValue)) && (!(right instanceof NullValue)) && (!(right instanceof StringValue)))
          {
            double leftNumber = left.getDouble();
            out = new NumberValue(right.getDouble() + leftNumber);
          } else {
            String leftText = String.valueOf(left.getString());
            String rightText = String.valueOf(right.getString());

            // When the right text is empty, a new copy of the left text is stored instead of a
            // concatenation.
            out = new StringValue(rightText.length() != 0 ? leftText.concat(rightText) : new String(leftText));
          }

          break;
        }
        case 21: {
          // DIVIDE
          MergedHelpers.checkArgCount("DIVIDE", 2, list);

          // This is plain double division, so dividing by zero yields Infinity or NaN instead of
          // throwing.
          out = new NumberValue(ec.evaluate((Value)list.get(0)).getDouble() / ec.evaluate((Value)list.get(1)).getDouble());

          break;
        }
        case 44: {
          // MODULUS
          MergedHelpers.checkArgCount("MODULUS", 2, list);

          // Java's floating remainder keeps the sign of the dividend: -7 % 3 gives -1.
          out = new NumberValue(ec.evaluate((Value)list.get(0)).getDouble() % ec.evaluate((Value)list.get(1)).getDouble());

          break;
        }
        case 45: {
          // MULTIPLY
          MergedHelpers.checkArgCount("MULTIPLY", 2, list);

          out = new NumberValue(ec.evaluate((Value)list.get(0)).getDouble() * ec.evaluate((Value)list.get(1)).getDouble());

          break;
        }
        case 46: {
          // NEGATE
          MergedHelpers.checkArgCount("NEGATE", 1, list);

          out = new NumberValue(-ec.evaluate((Value)list.get(0)).getDouble());

          break;
        }
        case 52:
        case 53:
          // Both operands are evaluated; the first one is the result.
          MergedHelpers.checkArgCount(name, 2, list);

          // The first value is captured before the second expression runs, so any change the
          // second makes does not show in the result.
          out = ec.evaluate((Value)list.get(0));
          ec.evaluate((Value)list.get(1));

          break;
        // These one-operand cases return the evaluated operand unchanged.
        case 55:
        case 56:
          MergedHelpers.checkArgCount(name, 1, list);

          out = ec.evaluate((Value)list.get(0));

          break;
        case 59: {
          // SUBTRACT: adds the negated second operand to the first
          MergedHelpers.checkArgCount("SUBTRACT", 2, list);

          Value left = ec.evaluate((Value)list.get(0));
          Double negated = -ec.evaluate((Value)list.get(1)).getDouble();
          Double rval = negated == null ? Double.valueOf(Double.NaN) : negated;
          double lval = left.getDouble();

          // Example: 5 - 2 is computed as -2 + 5 = 3.
          out = new NumberValue(rval + lval);

          break;
        }
        default:
          // unsupported handles any name that has no case in this table.
          unsupported(name);
          throw null;
        }

        return out;
      }
      }
    }
}
