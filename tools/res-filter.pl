# In-place filter for unpacked library res/*.xml so that aapt v1 (+ API-29 framework-res) can compile them.
# Usage: MACROS=file perl -0777 -p -i tools/res-filter.pl FILES...
# (MACROS = tab-separated name/value list of all <macro> definitions, collected beforehand)
BEGIN {
  local $/ = "\n";   # -0777 is already in effect inside BEGIN
  if ($ENV{MACROS} && open(my $m, '<', $ENV{MACROS})) {
    while (<$m>) { chomp; my ($k, $v) = split /\t/, $_, 2; $M{$k} = $v; }
  }
}
# aapt2-only <macro>: drop the definitions, inline the uses (aapt2 inlines them at compile time too)
s{<macro\s+name="[^"]+"\s*>.*?</macro>\s*}{}gs;
for my $i (1 .. 4) { s{\@macro/([A-Za-z0-9_.]+)}{exists $M{$1} ? $M{$1} : "\@macro/$1"}ge; }
# aapt2 shorthand <id name="x"/>  ->  <item type="id" name="x"/>
s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
# <dimen>30%</dimen> (aapt v1: "Fraction types not allowed") -> <item type="dimen">30%</item>
s{<dimen\s+name="([^"]+)"\s*>\s*([-0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen">$2</item>}g;
# styleable entries of framework attrs newer than API 29: keep the R.styleable field name
# (Foo_android_lStar) by turning them into app attrs named android_lStar
s{<attr\s+name="android:(lStar)"\s*/>}{<attr name="android_$1" format="float"/>}g;
# <attr format=".." name="android:x"/> would re-define a framework attr (aapt v1: "already been defined")
s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:[^"]+"[^>]*?)/>}{<attr$1$2/>}g;
s{<attr\b([^>]*?\bname="android:[^"]+")\s+format="[^"]*"([^>]*?)/>}{<attr$1$2/>}g;
# duplicate <attr> inside one declare-styleable (aapt2 tolerates, aapt v1 does not): keep the first
s{(<declare-styleable\b.*?</declare-styleable>)}{
  my $b = $1; my %seen;
  $b =~ s{<attr\b([^>]*?)\bname="([^"]+)"([^>]*?)(/?)>}{ ($seen{$2}++ && $4 eq '/') ? '' : $& }ge;
  $b }gse;
